package app.learn.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of one learn screen layout. Every field is final and set only by the
 * constructor, and getRoot returns the root layout.
 */
public final class LearnScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppBarLayout appBar;

  public final FrameLayout contentFrame;

  public final TextView titleText;

  public final FloatingActionButton fab;

  public final ImageView imageView;

  public final MaterialToolbar toolbar;

  /**
   * Arguments map one to one onto same-named fields. Nothing is checked for null, so a missing
   * view only fails where it is first used.
   */
  public LearnScreenBinding(ConstraintLayout root, AppBarLayout appBar,
      FrameLayout contentFrame, TextView titleText,
      FloatingActionButton fab, ImageView imageView,
      MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.fab = fab;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
