package app.voice.recognition;

import android.os.Bundle;

import java.util.List;

import n.v.c.m_2;

public final class RecognitionResultHandler implements l.a.e.b_2 {
    public final VoiceRecFragment fragment;

    public RecognitionResultHandler(VoiceRecFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void a(Object obj) {
        VoiceRecFragment fragment2 = this.fragment;
        VoiceRecContract.Result result = (VoiceRecContract.Result) obj;
        int i = VoiceRecFragment.DEFAULT_CODE;
        m_2.e(fragment2, "this$0");
        if (result instanceof VoiceRecContract.Result.Success) {
            VoiceRecContract.Result.Success success = (VoiceRecContract.Result.Success) result;
            // One variant needs no choice, so it is sent straight on. Any other count, including
            // zero, opens the selection dialog.
            if (success.variants.size() == 1) {
                fragment2.dispatchResult((String) n.s.e.g(success.variants));
                return;
            }
            List<String> variants = success.variants;
            SelectRecVarDialog.Args args = new SelectRecVarDialog.Args(variants);
            m_2.e(args, "args");
            SelectRecVarDialog selectRecVarDialog = new SelectRecVarDialog();
            Bundle bundle = new Bundle();
            // The args are stored under the Args class name as key, so the dialog has to read them
            // back with that same key.
            bundle.putParcelable(SelectRecVarDialog.Args.class.getName(), args);
            selectRecVarDialog.G0(bundle);
            selectRecVarDialog.Q0(fragment2.x(), (String) null);
        } else if (m_2.a(result, VoiceRecContract.Result.Cancelled.INSTANCE)) {
            // A cancelled recognition is reported as null text.
            fragment2.dispatchResult((String) null);
        } else if (m_2.a(result, VoiceRecContract.Result.NoRecognitionApp.INSTANCE)) {
            new NoVoiceRecAppDialog().Q0(fragment2.x(), (String) null);
        }
    }
}
