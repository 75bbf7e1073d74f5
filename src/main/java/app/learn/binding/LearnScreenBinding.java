/*
 * Wraps the views of the learn screen layout in one typed holder. bind looks up each required
 * child under the given root and stops at the first absent one with a NullPointerException. It
 * then casts the root and children to their widget types, and the constructor only stores them.
 * getRoot hands the root back to whatever hosts the binding.
 */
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

import ru.dravalia.vocup.R;

public final class LearnScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppBarLayout learnBar;

  public final FrameLayout learnContainer;

  public final TextView learnEmpty;

  public final FloatingActionButton learnNext;

  public final ImageView learnTaskSound;

  public final MaterialToolbar toolbar;

  public LearnScreenBinding(ConstraintLayout root, AppBarLayout learnBar,
      FrameLayout learnContainer, TextView learnEmpty,
      FloatingActionButton learnNext, ImageView learnTaskSound,
      MaterialToolbar toolbar) {
    this.root = root;
    this.learnBar = learnBar;
    this.learnContainer = learnContainer;
    this.learnEmpty = learnEmpty;
    this.learnNext = learnNext;
    this.learnTaskSound = learnTaskSound;
    this.toolbar = toolbar;
  }

  /**
   * Looks the views up under the root of fragment_learn; a missing one fails with its id name.
   */
  public static LearnScreenBinding bind(View rootView) {
    // Order matters here: views[i] belongs to ids[i], and the constructor call below reads views
    // by the same indexes, so an id added or moved here must be matched there.
    int[] ids = {R.id.learnBar, R.id.learnContainer, R.id.learnEmpty, R.id.learnNext, R.id.learnTaskSound, R.id.toolbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The casts throw ClassCastException if the layout uses other widget types, for example a
    // plain View where a FloatingActionButton is expected at learnNext.
    return new LearnScreenBinding((ConstraintLayout) rootView, (AppBarLayout) views[0], (FrameLayout) views[1],
        (TextView) views[2], (FloatingActionButton) views[3], (ImageView) views[4], (MaterialToolbar) views[5]);
  }

  @Override
  public View getRoot() {
    return root;
  }

}
