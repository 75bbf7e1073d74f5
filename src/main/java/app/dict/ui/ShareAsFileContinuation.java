package app.dict.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ShareWordsDialog.kt */
@DebugMetadata(c = "ru.dravalia.vocup.feature.dictionary.view.ShareWordsDialog", f = "ShareWordsDialog.kt", l = 86, m = "shareAsFile")
public final class ShareAsFileContinuation extends ContinuationImpl {
    /**
     * Keeps the saved file across the suspension in shareAsFile.
     */
    public Object savedFile;
    public Object resultValue;
    public int label;
    public final ShareWordsDialog owner;

    @SuppressWarnings("unchecked")
    public ShareAsFileContinuation(ShareWordsDialog shareWordsDialog, Continuation<? super ShareAsFileContinuation> completion) {
        super((Continuation) completion);
        this.owner = shareWordsDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The sign bit tells shareAsFile to reuse this frame and continue from label rather than
        // start again.
        this.label |= Integer.MIN_VALUE;
        return ShareWordsDialog.shareAsFile(this.owner, null, this);
    }
}
