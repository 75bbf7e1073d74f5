package app.voice.recognition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SelectVariantClickListener implements DialogInterface.OnClickListener {
    public final SelectRecVarDialog fragment;

    public SelectVariantClickListener(SelectRecVarDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectRecVarDialog fragment2 = this.fragment;
        int i2 = SelectRecVarDialog.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // The clicked index is used directly as a list index, so an index outside getVariants()
        // throws IndexOutOfBoundsException.
        fragment2.getCallback().onRecVarSelected((String) fragment2.getVariants().get(i));
        fragment2.dismissAllowingStateLoss();
    }
}
