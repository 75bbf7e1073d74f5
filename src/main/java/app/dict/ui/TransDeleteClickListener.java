/*
 * Handles the translation dialog's Delete button by passing the original Trans from the dialog's
 * arguments to its listener, and does nothing when no listener is set.
 */
package app.dict.ui;

import android.content.DialogInterface;

public final class TransDeleteClickListener implements DialogInterface.OnClickListener {
    public final TransEditDialog owner;

    public TransDeleteClickListener(TransEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TransEditDialog.TransEditListener callback = this.owner.callback;
        if (callback != null) {
            callback.onDeleteTrans(this.owner.getArgs().trans);
        }
    }
}
