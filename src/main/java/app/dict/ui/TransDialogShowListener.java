/*
 * Once the translation dialog shows, makes the Save button follow the validator. It fetches the
 * positive button in onShow, when AlertDialog has built it, and attaches a TransTextWatcher to the
 * input.
 */
package app.dict.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.TransDialogBinding;

public final class TransDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final TransDialogBinding bind;
    public final TransEditDialog transDialog;

    public TransDialogShowListener(AlertDialog dialog, TransDialogBinding bind, TransEditDialog transDialog) {
        this.dialog = dialog;
        this.bind = bind;
        this.transDialog = transDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        Button okBtn = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        TextView transInput = this.bind.transInput;
        TransTextWatcher transTextWatcher = new TransTextWatcher(okBtn, this.transDialog);
        transInput.addTextChangedListener(transTextWatcher);
        // Runs the check once by hand, so Save starts enabled or disabled to match the prefilled
        // text.
        transTextWatcher.afterTextChanged(this.bind.transInput.getText());
    }
}
