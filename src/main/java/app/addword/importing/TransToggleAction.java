/*
 * Passes a toggled translation to the DefCallback reached through the outer holder, together with
 * the saved entry that holder is bound to. The entry is read with getItem on each call, so after
 * the holder is rebound the pair still names the current entry.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import addword.AddWordUtilsKt;
import app.addword.model.ListEntry;
import app.addword.model.TransItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransToggleAction extends Lambda implements Function1 {
    public final AdapterDelegateViewHolder<ListEntry.SavedEntry> holder;

    public TransToggleAction(AdapterDelegateViewHolder<ListEntry.SavedEntry> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object item) {
        invoke((TransItem) item);
        return Unit.INSTANCE;
    }

    public void invoke(TransItem transItem) {
        AddWordUtilsKt.getDefCallback(this.holder).onToggleTrans(transItem, this.holder.getItem());
    }
}
