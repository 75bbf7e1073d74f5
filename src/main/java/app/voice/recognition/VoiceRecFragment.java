package app.voice.recognition;

import android.os.Bundle;

import l.l.b.b0;
import l.l.b.m_2;

/**
 * Runs one recognition flow, reports a single text or null to its listener, then removes itself.
 */
public final class VoiceRecFragment extends m_2 implements NoVoiceRecAppDialog.Callback, SelectRecVarDialog.Callback {

    public static final int DEFAULT_CODE;
    public final l.a.e.c launcher;
    public ResultListener listener;

    static {
        DEFAULT_CODE = 0;
    }

    public VoiceRecFragment() {
        l.a.e.c launcher = y0(new VoiceRecContract(), new RecognitionResultHandler(this));
        n.v.c.m_2.d(launcher, "registerForActivityResult(VoiceRecContract()) { result ->\n        when (result) {\n            is VoiceRecContract.Result.Success -> {\n                if (result.variants.size == 1) {\n                    dispatchResult(result.variants.first())\n                } else {\n                    SelectRecVarDialog(SelectRecVarDialog.Args(result.variants))\n                        .show(childFragmentManager, null)\n                }\n            }\n            VoiceRecContract.Result.Cancelled -> dispatchResult(null)\n            VoiceRecContract.Result.NoRecognitionApp -> {\n                NoVoiceRecAppDialog().show(childFragmentManager, null)\n            }\n        }\n    }");
        this.launcher = launcher;
    }

    /**
     * The listener is told first, if one is set; the fragment is then removed from its parent
     * manager either way.
     */
    public final void dispatchResult(String str) {
        ResultListener resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onResult(str);
        }
        b0 parentFragmentManager = H();
        n.v.c.m_2.d(parentFragmentManager, "parentFragmentManager");
        l.l.b.a transaction = new l.l.b.a(parentFragmentManager);
        n.v.c.m_2.d(transaction, "beginTransaction()");
        transaction.r(this);
        transaction.j();
    }

    @Override
    public void b0(Bundle bundle) {
        super.b0(bundle);
        // Recognition starts only on first creation. After recreation the bundle is non-null, so
        // the recognizer is not launched a second time.
        if (bundle == null) {
            this.launcher.a(null, null);
        }
    }

    @Override
    public void onNoRecAppCancel() {
        dispatchResult(null);
    }

    @Override
    public void onRecVarCancel() {
        dispatchResult(null);
    }

    @Override
    public void onRecVarRetry() {
        this.launcher.a(null, null);
    }

    @Override
    public void onRecVarSelected(String str) {
        n.v.c.m_2.e(str, "text");
        dispatchResult(str);
    }

    public interface ResultListener {
        void onResult(String str);
    }
}
