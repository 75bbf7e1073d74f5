package app.addword.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Suspension state of DefListModelImp.deleteWordsWithUndo. */
@DebugMetadata(c = "ru.dravalia.vocup.feature.addword.model.DefListModelImp", f = "DefListModel.kt", l = {148, 154}, m = "deleteWordsWithUndo")
public final class DeleteWithUndoContinuation extends ContinuationImpl {
    public final DefListModelImp model;
    public Object result;
    public int label;
    public Object words;

    public DeleteWithUndoContinuation(DefListModelImp model, Continuation<? super DeleteWithUndoContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits, then re-enters
        // deleteWordsWithUndo with this object; words goes in as null, not from the field.
        label |= Integer.MIN_VALUE;
        return DefListModelImp.deleteWordsWithUndo(model, null, this);
    }
}
