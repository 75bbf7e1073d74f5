/*
 * Handles a tap on an item in the variant list: the variant at the tapped position goes to the
 * callback, and then the dialog closes.
 */
package app.voice.recognition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SelectVariantClickListener implements DialogInterface.OnClickListener {
    public final SelectRecVarDialog fragment;

    public SelectVariantClickListener(SelectRecVarDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // which is the item's position, so it indexes straight into getVariants().
        fragment.getCallback().onRecVarSelected(fragment.getVariants().get(which));
        fragment.dismissAllowingStateLoss();
    }
}
