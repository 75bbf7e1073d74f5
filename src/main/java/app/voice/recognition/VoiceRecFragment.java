/*
 * Runs one speech recognition session for its host and reports a single text, or null, to a
 * listener. It launches the recognizer when first created and reacts to outcomes through
 * RecognitionResultHandler. It also serves as the callback for the variant-choice dialog and the
 * no-app dialog. Every path that ends the session calls dispatchResult, which notifies the
 * listener and removes this fragment.
 */
package app.voice.recognition;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceRecFragment extends Fragment implements NoVoiceRecAppDialog.Callback, SelectRecVarDialog.Callback {

    public static final int DEFAULT_CODE;
    public final ActivityResultLauncher<Object> launcher;
    /**
     * May be null. In that case the text is dropped, but the fragment still removes itself.
     */
    public ResultListener listener;

    static {
        DEFAULT_CODE = 0;
    }

    public VoiceRecFragment() {
        // Registration has to happen before the fragment is created, so it is done in the
        // constructor rather than in onCreate.
        ActivityResultLauncher<Object> launcher = registerForActivityResult(new VoiceRecContract(), new RecognitionResultHandler(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(VoiceRecContract()) { result ->\n        when (result) {\n            is VoiceRecContract.Result.Success -> {\n                if (result.variants.size == 1) {\n                    dispatchResult(result.variants.first())\n                } else {\n                    SelectRecVarDialog(SelectRecVarDialog.Args(result.variants))\n                        .show(childFragmentManager, null)\n                }\n            }\n            VoiceRecContract.Result.Cancelled -> dispatchResult(null)\n            VoiceRecContract.Result.NoRecognitionApp -> {\n                NoVoiceRecAppDialog().show(childFragmentManager, null)\n            }\n        }\n    }");
        this.launcher = launcher;
    }

    /**
     * The final step of each path: notify the listener first, then remove this fragment from its
     * parent manager. text is null for cancellation and when no app is available.
     */
    public final void dispatchResult(String text) {
        ResultListener resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onResult(text);
        }
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.remove(this);
        // commit() schedules the removal, so it happens after the listener has already been
        // called.
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recognition starts only on first creation. After recreation savedInstanceState is non-null, so
        // the recognizer is not launched a second time.
        if (savedInstanceState == null) {
            this.launcher.launch(null);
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
        // Retry relaunches the recognizer without removing this fragment, so
        // RecognitionResultHandler handles the new outcome.
        this.launcher.launch(null);
    }

    @Override
    public void onRecVarSelected(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        dispatchResult(text);
    }

    public interface ResultListener {
        void onResult(String text);
    }
}
