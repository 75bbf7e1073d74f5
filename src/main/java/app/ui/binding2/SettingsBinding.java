/*
 * View binding for a settings screen. It keeps the outer LinearLayout root plus the app bar,
 * toolbar, scroll container and the rows, summaries, switch and text items inside it. Every field
 * is public and final and is set once by the constructor from the views it is handed, and a nested
 * RootBinding wraps the purchases divider. Callers read the views straight from the fields;
 * getRoot is the only method and gives the view to attach.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding  implements ViewBinding {
    /**
     * The only view getRoot hands out, so it must be the top of the tree the caller attaches.
     */
    public final LinearLayout root;

    public final AppBarLayout settingsBar;

    /**
     * Like settingsLearningInterval, settingsSoundPicker, settingsTheme, settingsTimeRange and
     * settingsWordProgress, this LinearLayout has a TextView field with the same name plus
     * Summary.
     */
    public final LinearLayout settingsBuyPremium;

    public final TextView settingsBuyPremiumSummary;

    public final TextView settingsContactUs;

    public final LinearLayout settingsLearningInterval;

    public final TextView settingsLearningIntervalSummary;

    /**
     * The switch and the title TextView after it are separate fields, so the checked state and the
     * text are read from different views.
     */
    public final SwitchMaterial settingsNotifToggleSwitch;

    public final TextView settingsNotifToggleTitle;

    public final TextView settingsPrivacyPolicy;

    public final TextView settingsPurchasesCategory;

    /**
     * Nested binding. Its own getRoot() returns its single wrapped view.
     */
    public final RootBinding settingsPurchasesDivider;

    public final TextView settingsRate;

    public final ScrollView settingsScrollContainer;

    public final TextView settingsSoundChannel;

    public final LinearLayout settingsSoundPicker;

    public final TextView settingsSoundPickerSummary;

    public final LinearLayout settingsTheme;

    public final TextView settingsThemeSummary;

    public final LinearLayout settingsTimeRange;

    public final TextView settingsTimeRangeSummary;

    public final MaterialToolbar settingsToolbar;

    public final LinearLayout settingsWordProgress;

    public final TextView settingsWordProgressSummary;

    /**
     * Many arguments share the TextView type, so passing them out of order still compiles and
     * silently binds the wrong view to a field; keep every call in the same order as this list.
     */
    public SettingsBinding(
              LinearLayout root, 
              TextView rootLabel, 
              AppBarLayout settingsBar, 
              LinearLayout settingsBuyPremium, 
              TextView settingsBuyPremiumSummary, 
              TextView bottomLabel, 
              TextView settingsContactUs, 
              TextView detailLabel, 
              LinearLayout settingsLearningInterval, 
              TextView settingsLearningIntervalSummary, 
              TextView actionLabel, 
              TextView actionSummary, 
              SwitchMaterial settingsNotifToggleSwitch, 
              TextView settingsNotifToggleTitle, 
              TextView footerLabel, 
              TextView settingsPrivacyPolicy, 
              TextView settingsPurchasesCategory, 
              RootBinding settingsPurchasesDivider, 
              TextView settingsRate, 
              ScrollView settingsScrollContainer, 
              TextView settingsSoundChannel, 
              LinearLayout settingsSoundPicker, 
              TextView settingsSoundPickerSummary, 
              TextView itemTitleLabel, 
              LinearLayout settingsTheme, 
              TextView settingsThemeSummary, 
              TextView valueLabel, 
              LinearLayout settingsTimeRange, 
              TextView settingsTimeRangeSummary, 
              TextView hintLabel, 
              MaterialToolbar settingsToolbar, 
              LinearLayout settingsWordProgress, 
              TextView settingsWordProgressSummary, 
              TextView sectionLabel) {
      // References are stored as given, with no null checks, so a null view reaches its field and
      // only fails when a caller uses it.
      this.root = root;
      this.settingsBar = settingsBar;
      this.settingsBuyPremium = settingsBuyPremium;
      this.settingsBuyPremiumSummary = settingsBuyPremiumSummary;
      this.settingsContactUs = settingsContactUs;
      this.settingsLearningInterval = settingsLearningInterval;
      this.settingsLearningIntervalSummary = settingsLearningIntervalSummary;
      this.settingsNotifToggleSwitch = settingsNotifToggleSwitch;
      this.settingsNotifToggleTitle = settingsNotifToggleTitle;
      this.settingsPrivacyPolicy = settingsPrivacyPolicy;
      this.settingsPurchasesCategory = settingsPurchasesCategory;
      this.settingsPurchasesDivider = settingsPurchasesDivider;
      this.settingsRate = settingsRate;
      this.settingsScrollContainer = settingsScrollContainer;
      this.settingsSoundChannel = settingsSoundChannel;
      this.settingsSoundPicker = settingsSoundPicker;
      this.settingsSoundPickerSummary = settingsSoundPickerSummary;
      this.settingsTheme = settingsTheme;
      this.settingsThemeSummary = settingsThemeSummary;
      this.settingsTimeRange = settingsTimeRange;
      this.settingsTimeRangeSummary = settingsTimeRangeSummary;
      this.settingsToolbar = settingsToolbar;
      this.settingsWordProgress = settingsWordProgress;
      this.settingsWordProgressSummary = settingsWordProgressSummary;
    }

    /**
     * Returns the outer LinearLayout, not settingsScrollContainer or settingsBar.
     */
    @Override
    public View getRoot() {
      // The field is final, so each call returns the same LinearLayout instance.
      return this.root;
    }

}
