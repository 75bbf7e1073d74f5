package app.dict.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ShareWordsDialog.kt */
@DebugMetadata(c = "ru.dravalia.vocup.feature.dictionary.view.ShareWordsDialog", f = "ShareWordsDialog.kt", l = 106, m = "getShareText")
public final class GetShareTextContinuation extends ContinuationImpl {
    /**
     * These fields keep getShareText's locals across suspensions, so the loop over words can
     * resume at index.
     */
    public boolean hasPronunciations;
    public boolean hasTranslations;
    public boolean hasNotes;
    public Object words;
    public Object pronunciations;
    public Object pronunciationLabel;
    public Object translations;
    public Object textLabel;
    public Object notes;
    public Object text;
    public Object shareText;
    public int index;
    public int size;
    public Object resultValue;
    public int label;
    public final ShareWordsDialog owner;

    @SuppressWarnings("unchecked")
    public GetShareTextContinuation(ShareWordsDialog shareWordsDialog, Continuation<? super GetShareTextContinuation> completion) {
        super((Continuation) completion);
        this.owner = shareWordsDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the sign bit marks this frame as resumed, so getShareText continues from label
        // instead of creating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return ShareWordsDialog.getShareText(this.owner, null, false, null, false, null, false, null, this);
    }
}
