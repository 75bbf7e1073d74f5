/*
 * Once the note dialog is on screen, ties the Save button to the note input: it fetches the
 * positive button in onShow, when the AlertDialog has built it, and attaches a NoteTextWatcher to
 * the input.
 */
package app.dict.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.TwoEditBinding;

public final class NoteDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final TwoEditBinding bind;
    public final NoteEditDialog noteDialog;

    public NoteDialogShowListener(AlertDialog dialog, TwoEditBinding bind, NoteEditDialog noteDialog) {
        this.dialog = dialog;
        this.bind = bind;
        this.noteDialog = noteDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        Button okBtn = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        TextView noteInput = this.bind.noteInput;
        NoteTextWatcher noteTextWatcher = new NoteTextWatcher(okBtn, noteDialog);
        noteInput.addTextChangedListener(noteTextWatcher);
        // Runs the check once by hand, so Save starts disabled while the input still matches the
        // note instead of waiting for a first edit.
        noteTextWatcher.afterTextChanged(this.bind.noteInput.getText());
    }
}
