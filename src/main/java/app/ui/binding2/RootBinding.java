package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps one view. getRoot() returns it unchanged.
 */
public final class RootBinding  implements ViewBinding {
    public final View root;

    public RootBinding(View root) {
      this.root = root;
    }

    @Override
    public View getRoot() {
      return this.root;
    }

}
