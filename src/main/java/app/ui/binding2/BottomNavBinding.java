/*
 * View binding that exposes a bottom navigation view next to its root layout; both references are
 * final, so a binding never points at other views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the root layout and the bottom navigation view. getRoot() returns the root.
 */
public final class BottomNavBinding  implements ViewBinding {
    public final LinearLayout root;

    public final BottomNavigationView bottomNavigation;

    /**
     * Argument order is root, navigation, container; the three types are not assignable to one
     * another, so a swap fails to compile.
     */
    public BottomNavBinding(LinearLayout root, BottomNavigationView bottomNavigation, FragmentContainerView fragmentContainer) {
      this.root = root;
      this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View getRoot() {
      return this.root;
    }

}
