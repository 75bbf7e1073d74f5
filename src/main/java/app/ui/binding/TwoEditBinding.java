/*
 * Holds a root EditText and a noteInput EditText from the caller; with no inflate method, the
 * caller decides whether both are one view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.EditText;

public final class TwoEditBinding implements ViewBinding {

    public final EditText root;
    public final EditText noteInput;

    public TwoEditBinding(EditText root, EditText noteInput) {
        this.root = root;
        this.noteInput = noteInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
