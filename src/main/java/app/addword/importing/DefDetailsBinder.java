/*
 * Fills a dictionary-entry card from the holder's current item. The word goes into the text view,
 * and when the item's showTrans flag is set, its translations go into the translations view, which
 * is otherwise hidden. DefAdapterDelegate creates one binder per holder and it runs again on each
 * bind, so every call overwrites what the previous item set.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import android.view.View;
import android.widget.TextView;

import java.util.Collection;

import feature.addword.binding.DefItemBinding;
import app.addword.model.ListEntry;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.R;

/**
 * Binds a dictionary entry into its card on each call; the argument is ignored and every value is
 * read from holder.getItem().
 */
public final class DefDetailsBinder extends Lambda implements Function1 {
    public final DefItemBinding binding;
    public final AdapterDelegateViewHolder<ListEntry.DictEntry> holder;

    public DefDetailsBinder(DefItemBinding binding, AdapterDelegateViewHolder<ListEntry.DictEntry> holder) {
        super(1);
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object it) {
        binding.text.setText(holder.getItem().text);

        TextView translations = binding.translations;
        Collection allTrans = holder.getItem().def.trans;
        // Translations are only shown when the entry asks for them
        Collection trans = holder.getItem().showTrans ? allTrans : null;
        // Visibility is set on every bind, GONE included, so a reused card does not keep showing
        // translations from an earlier item.
        translations.setVisibility(trans != null ? View.VISIBLE : View.GONE);
        if (trans != null) {
            if (!trans.isEmpty()) {
                // A limit of -1 joins every translation, so ["cat", "kitty"] becomes "cat, kitty"
                // and the "..." marker never appears.
                translations.setText(CollectionsKt.joinToString(trans, ", ", "", "", -1, "...", null));
            } else {
                translations.setText(R.string.no_translations_found);
            }
        }
        return Unit.INSTANCE;
    }
}
