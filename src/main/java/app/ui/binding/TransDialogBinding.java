/*
 * Inflates dialog_trans, whose root is a lone EditText, and exposes it under both root and
 * transInput.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import java.util.Objects;

import ru.dravalia.vocup.R;

public final class TransDialogBinding implements ViewBinding {

    public final EditText root;
    public final EditText transInput;

    public TransDialogBinding(EditText root, EditText transInput) {
        this.root = root;
        this.transInput = transInput;
    }

    public static TransDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view comes back detached, so the root's
        // layout parameters from the layout file are not applied until it is added to a parent.
        View rootView = inflater.inflate(R.layout.dialog_trans, null, false);
        Objects.requireNonNull(rootView, "rootView");
        // The layout's root is its only view, so both fields refer to it.
        EditText editText = (EditText) rootView;
        return new TransDialogBinding(editText, editText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
