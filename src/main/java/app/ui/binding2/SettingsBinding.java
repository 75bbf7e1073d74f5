package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View references for the settings screen. Only the fields declared here are kept from the
 * constructor arguments.
 */
public final class SettingsBinding  implements l.w.a {
    public final LinearLayout root;

    public final AppBarLayout appBar;

    public final LinearLayout bottomLayout;

    public final TextView bottomView;

    public final TextView detailView;

    public final LinearLayout actionLayout;

    public final TextView actionView;

    public final SwitchMaterial switchView;

    public final TextView footerView;

    public final TextView labelView;

    public final TextView subtitleView;

    /**
     * Nested binding. Its own a() returns its single wrapped view.
     */
    public final RootBinding rootBinding;

    public final TextView summaryView;

    public final ScrollView scrollView;

    public final TextView titleView;

    public final LinearLayout headerLayout;

    public final TextView itemTitleView;

    public final LinearLayout contentLayout;

    public final TextView valueView;

    public final LinearLayout itemLayout;

    public final TextView hintView;

    public final MaterialToolbar toolbar;

    public final LinearLayout sectionLayout;

    public final TextView sectionTitleView;

    /**
     * Many arguments share the TextView type, so swapping two of them still compiles. The argument
     * order must match this parameter list exactly.
     */
    public SettingsBinding(
              LinearLayout root, 
              TextView rootLabel, 
              AppBarLayout appBar, 
              LinearLayout bottomLayout, 
              TextView bottomView, 
              TextView bottomLabel, 
              TextView detailView, 
              TextView detailLabel, 
              LinearLayout actionLayout, 
              TextView actionView, 
              TextView actionLabel, 
              TextView actionSummary, 
              SwitchMaterial switchView, 
              TextView footerView, 
              TextView footerLabel, 
              TextView labelView, 
              TextView subtitleView, 
              RootBinding rootBinding, 
              TextView summaryView, 
              ScrollView scrollView, 
              TextView titleView, 
              LinearLayout headerLayout, 
              TextView itemTitleView, 
              TextView itemTitleLabel, 
              LinearLayout contentLayout, 
              TextView valueView, 
              TextView valueLabel, 
              LinearLayout itemLayout, 
              TextView hintView, 
              TextView hintLabel, 
              MaterialToolbar toolbar, 
              LinearLayout sectionLayout, 
              TextView sectionTitleView, 
              TextView sectionLabel) {
      // The constructor only assigns and performs no null checks. Each field refers to whatever
      // view was passed in.
      this.root = root;
      this.appBar = appBar;
      this.bottomLayout = bottomLayout;
      this.bottomView = bottomView;
      this.detailView = detailView;
      this.actionLayout = actionLayout;
      this.actionView = actionView;
      this.switchView = switchView;
      this.footerView = footerView;
      this.labelView = labelView;
      this.subtitleView = subtitleView;
      this.rootBinding = rootBinding;
      this.summaryView = summaryView;
      this.scrollView = scrollView;
      this.titleView = titleView;
      this.headerLayout = headerLayout;
      this.itemTitleView = itemTitleView;
      this.contentLayout = contentLayout;
      this.valueView = valueView;
      this.itemLayout = itemLayout;
      this.hintView = hintView;
      this.toolbar = toolbar;
      this.sectionLayout = sectionLayout;
      this.sectionTitleView = sectionTitleView;
    }

    /**
     * Returns the outer LinearLayout, not scrollView or appBar.
     */
    @Override
    public View a() {
      return this.root;
    }

}
