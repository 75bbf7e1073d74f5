/*
 * Fills a local-entry card on each bind from the holder's current item, setting the word text and
 * a transition name built from that word.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import android.widget.FrameLayout;

import feature.addword.binding.LocalItemBinding;
import app.addword.model.ListEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.R;

public final class LocalItemBinder extends Lambda implements Function1 {
    public final LocalItemBinding binding;
    public final AdapterDelegateViewHolder<ListEntry.LocalEntry> holder;

    public LocalItemBinder(LocalItemBinding binding, AdapterDelegateViewHolder<ListEntry.LocalEntry> holder) {
        super(1);
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object it) {
        binding.text.setText(holder.getItem().text);
        FrameLayout card = binding.card;
        // The transition name is a string resource formatted with the word, so each card gets a
        // per-word name for shared-element transitions. Two entries with the same text therefore
        // get the same name.
        card.setTransitionName(holder.getString(R.string.transit_def_item_pattern, holder.getItem().text));
        return Unit.INSTANCE;
    }
}
