/*
 * Handles a dialog button click by passing the first recognized variant to the owning
 * SelectRecVarDialog's callback as the chosen text.
 */
package app.voice.recognition;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SaveTextClickListener implements DialogInterface.OnClickListener {
    public final SelectRecVarDialog fragment;

    public SaveTextClickListener(SelectRecVarDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SelectRecVarDialog.Callback callback = fragment.getCallback();
        String firstVariant = kotlin.collections.CollectionsKt.firstOrNull(fragment.getVariants());
        // An empty variant list yields "" rather than null, because onRecVarSelected takes
        // non-null text.
        if (firstVariant == null) {
            firstVariant = "";
        }
        callback.onRecVarSelected(firstVariant);
    }
}
