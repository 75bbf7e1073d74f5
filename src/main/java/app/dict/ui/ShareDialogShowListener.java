package app.dict.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.CheckBoxPanelBinding;

public final class ShareDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final CheckBoxPanelBinding bind;
    public final ShareWordsDialog owner;

    public ShareDialogShowListener(AlertDialog dialog, CheckBoxPanelBinding bind, ShareWordsDialog owner) {
        this.dialog = dialog;
        this.bind = bind;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int companion = ShareWordsDialog.COMPANION;
        // A click listener set on the button itself replaces AlertDialog's auto-dismiss, so
        // pressing Share no longer closes the dialog. This requires the already shown dialog.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener((new ShareClickListener(this.bind, owner)));
    }
}
