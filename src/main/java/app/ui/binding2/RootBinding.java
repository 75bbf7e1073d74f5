package app.ui.binding2;

import android.view.View;

/**
 * Wraps one view. a() returns it unchanged.
 */
public final class RootBinding  implements l.w.a {
    public final View root;

    public RootBinding(View root) {
      this.root = root;
    }

    @Override
    public View a() {
      return this.root;
    }

}
