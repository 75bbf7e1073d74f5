/*
 * Sets up a local-entry card when its holder is created. It finds the remove icon and the word
 * text and wraps them with the card in a LocalItemBinding. It then sets one click listener on the
 * remove icon and another on the whole card, and registers a LocalItemBinder to fill the card on
 * each bind. The shared INSTANCE keeps no state.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import feature.addword.binding.LocalItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.R;

public final class LocalItemDelegate extends Lambda implements Function1 {
    public static final LocalItemDelegate INSTANCE = new LocalItemDelegate();

    public LocalItemDelegate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) o;
        View itemView = holder.itemView;
        // Looks the views up like a generated view binding, reporting the first missing one
        int id = R.id.defRemove;
        ImageView defRemove = (ImageView) itemView.findViewById(R.id.defRemove);
        if (defRemove != null) {
            id = R.id.defText;
            TextView defText = (TextView) itemView.findViewById(R.id.defText);
            if (defText != null) {
                // The item root itself is cast to MaterialCardView, so a layout with a different
                // root type throws ClassCastException here.
                MaterialCardView card = (MaterialCardView) itemView;
                LocalItemBinding binding = new LocalItemBinding(card, defRemove, defText);
                defRemove.setOnClickListener(new WordClickListener(holder));
                card.setOnClickListener(new CardClickListener(holder, binding));
                holder.bind(new LocalItemBinder(binding, holder));
                return Unit.INSTANCE;
            }
        }
        // id names the last lookup tried, so the message reports defRemove or defText, whichever
        // was missing first.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
