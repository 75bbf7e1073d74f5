/*
 * Turns each recognition outcome from the contract into an action on the owning VoiceRecFragment.
 * A single variant is dispatched directly, and several variants open a dialog to choose from.
 * Cancellation dispatches null, and a missing recognizer app shows an explanatory dialog. Both
 * dialogs are attached to the fragment's child fragment manager.
 */
package app.voice.recognition;

import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecognitionResultHandler implements androidx.activity.result.ActivityResultCallback<VoiceRecContract.Result> {
    public final VoiceRecFragment fragment;

    public RecognitionResultHandler(VoiceRecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(VoiceRecContract.Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result instanceof VoiceRecContract.Result.Success) {
            VoiceRecContract.Result.Success success = (VoiceRecContract.Result.Success) result;
            // Exactly one variant skips the chooser: a result of ["apple"] dispatches "apple" at
            // once. An empty list is not size 1, so it still reaches the dialog.
            if (success.variants.size() == 1) {
                fragment.dispatchResult(kotlin.collections.CollectionsKt.first(success.variants));
                return;
            }
            List<String> variants = success.variants;
            SelectRecVarDialog.Args args = new SelectRecVarDialog.Args(variants);
            Intrinsics.checkNotNullParameter(args, "args");
            SelectRecVarDialog selectRecVarDialog = new SelectRecVarDialog();
            Bundle bundle = new Bundle();
            // The dialog's arguments are stored in the bundle under the Args class name as the
            // key.
            bundle.putParcelable(SelectRecVarDialog.Args.class.getName(), args);
            selectRecVarDialog.setArguments(bundle);
            selectRecVarDialog.show(fragment.getChildFragmentManager(), null);
        } else if (Intrinsics.areEqual(result, VoiceRecContract.Result.Cancelled.INSTANCE)) {
            // Cancellation ends the session with null and does not retry.
            fragment.dispatchResult(null);
        } else if (Intrinsics.areEqual(result, VoiceRecContract.Result.NoRecognitionApp.INSTANCE)) {
            // No text is dispatched here, so the fragment stays in place while the dialog is
            // shown.
            new NoVoiceRecAppDialog().show(fragment.getChildFragmentManager(), null);
        }
    }
}
