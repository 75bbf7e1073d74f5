package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding implements l.w.a {

    public final ConstraintLayout rootLayout;
    public final FloatingActionButton fab;
    public final AppBarLayout appBar;
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar bottomToolbar;

    /**
     * The two MaterialToolbar parameters sit apart, so swapping toolbar and bottomToolbar still
     * compiles and silently binds the wrong bar.
     */
    public ListScreenBinding(ConstraintLayout rootLayout, FloatingActionButton fab, AppBarLayout appBar, TextView titleView, MaterialToolbar toolbar, RecyclerView recyclerView, MaterialToolbar bottomToolbar) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.appBar = appBar;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.bottomToolbar = bottomToolbar;
    }

    /**
     * Returns the ConstraintLayout; the other six views are reached only through their fields.
     */
    @Override
    public View a() {
        return rootLayout;
    }
}
