/*
 * Bind lambda for a word row: each time the holder binds, it copies the current item's text into
 * the row's TextView.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.addword.model.ListEntry;
import feature.addword.binding.SavedItemBinding;
import java.util.List;

public final class WordItemBinder extends Lambda implements Function1 {

    public final SavedItemBinding binding;
    public final AdapterDelegateViewHolder<ListEntry.NewEntry> holder;

    public WordItemBinder(SavedItemBinding binding, AdapterDelegateViewHolder<ListEntry.NewEntry> holder) {
        super(1);
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object payloads) {
        // Payloads are checked for null but otherwise ignored, so a partial rebind redraws the
        // text the same way a full one does.
        Intrinsics.checkNotNullParameter((List) payloads, "it");
        // getItem() is read at bind time, so a recycled holder shows its newly bound entry.
        binding.text.setText(holder.getItem().text);
        return Unit.INSTANCE;
    }
}
