/*
 * Handles Save in the note dialog by passing the original note and the input's current text to the
 * dialog's listener. When no listener is set, the click reports nothing.
 */
package app.dict.ui;

import android.content.DialogInterface;

import app.ui.binding.TwoEditBinding;

public final class NoteSaveClickListener implements DialogInterface.OnClickListener {
    public final NoteEditDialog noteDialog;
    public final TwoEditBinding bind;

    public NoteSaveClickListener(NoteEditDialog noteDialog, TwoEditBinding bind) {
        this.noteDialog = noteDialog;
        this.bind = bind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NoteEditDialog.NoteEditListener callback = noteDialog.callback;
        if (callback != null) {
            callback.onEditNote(this.noteDialog.getNote(), this.bind.noteInput.getText().toString());
        }
    }
}
