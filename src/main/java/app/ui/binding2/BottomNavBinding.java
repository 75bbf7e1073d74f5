package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the root layout and the bottom navigation view. a() returns the root.
 */
public final class BottomNavBinding  implements l.w.a {
    public final LinearLayout root;

    public final BottomNavigationView bottomNavigation;

    public BottomNavBinding(LinearLayout root, BottomNavigationView bottomNavigation, FragmentContainerView fragmentContainer) {
      this.root = root;
      this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View a() {
      return this.root;
    }

}
