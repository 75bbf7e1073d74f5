package app.voice.recognition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final SelectRecVarDialog fragment;

    public DismissClickListener(SelectRecVarDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectRecVarDialog fragment2 = this.fragment;
        int i2 = SelectRecVarDialog.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // This button reports a retry through onRecVarRetry and passes no text to the callback.
        fragment2.getCallback().onRecVarRetry();
    }
}
