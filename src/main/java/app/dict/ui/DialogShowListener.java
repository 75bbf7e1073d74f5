/*
 * Once the add-translation dialog is shown, fetches its positive button and attaches a
 * ButtonTextWatcher to the translation input. The watcher is built from that button and the owning
 * dialog.
 */
package app.dict.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import app.ui.binding.TransDialogBinding;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final TransDialogBinding binding;
    public final AddTransDialog owner;

    public DialogShowListener(androidx.appcompat.app.AlertDialog dialog, TransDialogBinding binding, AddTransDialog owner) {
        this.dialog = dialog;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface it) {
        // getButton only returns the button after the dialog has been shown, which is why this
        // work runs in onShow and not in onCreateDialog.
        Button addButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        TextView transInput = this.binding.transInput;
        ButtonTextWatcher watcher = new ButtonTextWatcher(addButton, this.owner);
        transInput.addTextChangedListener(watcher);
        // Applies the watcher once to the text already present
        watcher.afterTextChanged(this.binding.transInput.getText());
    }
}
