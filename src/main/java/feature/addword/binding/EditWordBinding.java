/*
 * Gives typed access to the import screen views, namely its app bar, text input, search button and
 * toolbar, rooted at a ConstraintLayout. bind builds it from the root view by id lookups.
 */
package feature.addword.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.dravalia.vocup.R;

public final class EditWordBinding implements ViewBinding {
    /**
     * root is what getRoot returns, so it is the view to attach for this screen.
     */
    public final ConstraintLayout root;
    public final AppBarLayout importBar;
    public final EditText importInput;
    public final FloatingActionButton importSearch;
    public final MaterialToolbar importToolbar;

    public EditWordBinding(ConstraintLayout root, AppBarLayout importBar, EditText importInput, ScrollView scroll,
            FloatingActionButton importSearch, MaterialToolbar importToolbar) {
        this.root = root;
        this.importBar = importBar;
        this.importInput = importInput;
        this.importSearch = importSearch;
        this.importToolbar = importToolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EditWordBinding bind(View rootView) {
        // Each view is found by id under the root and passed in constructor order. An id absent
        // from the layout yields null for that field rather than an exception. The root must be a
        // ConstraintLayout, or the cast throws ClassCastException.
        return new EditWordBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.importBar),
                rootView.findViewById(R.id.importInput), rootView.findViewById(R.id.importScroll),
                rootView.findViewById(R.id.importSearch), rootView.findViewById(R.id.importToolbar));
    }
}
