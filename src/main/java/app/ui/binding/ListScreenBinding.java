/*
 * Wraps a list screen whose root is a ConstraintLayout and gives typed fields for its floating
 * action button, app bar, title text, two toolbars and recycler view. bind looks each child up by
 * id under the given root view and passes them to the constructor in order, and getRoot hands that
 * root back.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.dravalia.vocup.R;

public final class ListScreenBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final FloatingActionButton fab;
    public final AppBarLayout appBar;
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar bottomToolbar;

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
     * The root itself is cast, so a view of another type throws ClassCastException. The id order
     * must match the constructor's parameter order: dictMainToolbar lands in toolbar and
     * dictSelectionToolbar in bottomToolbar, and because both are MaterialToolbar, swapping them
     * would still compile.
     */
    public static ListScreenBinding bind(View rootView) {
        return new ListScreenBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.dictAdd),
                Views.require(rootView, R.id.dictAppBar),
                Views.require(rootView, R.id.dictHeader),
                Views.require(rootView, R.id.dictMainToolbar),
                Views.require(rootView, R.id.dictRv),
                Views.require(rootView, R.id.dictSelectionToolbar));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
