package feature.addword.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references to the edit-word screen, including the app bar, input and fab; getRoot returns
 * the ConstraintLayout.
 */
public final class EditWordBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final EditText input;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;

    public EditWordBinding(ConstraintLayout root, AppBarLayout appBar, EditText input, ScrollView scroll,
            FloatingActionButton fab, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.input = input;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
