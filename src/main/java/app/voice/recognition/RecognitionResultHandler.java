package app.voice.recognition;

import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecognitionResultHandler implements androidx.activity.result.ActivityResultCallback<VoiceRecContract.Result> {
    public final VoiceRecFragment fragment;

    public RecognitionResultHandler(VoiceRecFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onActivityResult(VoiceRecContract.Result obj) {
        VoiceRecFragment fragment2 = this.fragment;
        VoiceRecContract.Result result = obj;
        int i = VoiceRecFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        if (result instanceof VoiceRecContract.Result.Success) {
            VoiceRecContract.Result.Success success = (VoiceRecContract.Result.Success) result;
            // One variant needs no choice, so it is sent straight on. Any other count, including
            // zero, opens the selection dialog.
            if (success.variants.size() == 1) {
                fragment2.dispatchResult(kotlin.collections.CollectionsKt.first(success.variants));
                return;
            }
            List<String> variants = success.variants;
            SelectRecVarDialog.Args args = new SelectRecVarDialog.Args(variants);
            Intrinsics.checkNotNullParameter(args, "args");
            SelectRecVarDialog selectRecVarDialog = new SelectRecVarDialog();
            Bundle bundle = new Bundle();
            // The args are stored under the Args class name as key, so the dialog has to read them
            // back with that same key.
            bundle.putParcelable(SelectRecVarDialog.Args.class.getName(), args);
            selectRecVarDialog.setArguments(bundle);
            selectRecVarDialog.show(fragment2.getChildFragmentManager(), (String) null);
        } else if (Intrinsics.areEqual(result, VoiceRecContract.Result.Cancelled.INSTANCE)) {
            // A cancelled recognition is reported as null text.
            fragment2.dispatchResult((String) null);
        } else if (Intrinsics.areEqual(result, VoiceRecContract.Result.NoRecognitionApp.INSTANCE)) {
            new NoVoiceRecAppDialog().show(fragment2.getChildFragmentManager(), (String) null);
        }
    }
}
