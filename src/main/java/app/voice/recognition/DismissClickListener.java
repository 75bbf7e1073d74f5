/*
 * Forwards a dialog button click to the owning SelectRecVarDialog's callback as a retry request.
 * The dialog and the index of the clicked button are ignored.
 */
package app.voice.recognition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final SelectRecVarDialog fragment;

    public DismissClickListener(SelectRecVarDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The click always asks to retry recognition. It neither selects a variant nor dismisses
        // the dialog.
        fragment.getCallback().onRecVarRetry();
    }
}
