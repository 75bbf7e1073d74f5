/*
 * Sets up a dictionary-entry card when its view holder is created. It finds the save icon, the
 * word text and the translations view, and wraps them with the card in a DefItemBinding. It then
 * attaches a save click listener and registers a DefDetailsBinder, which fills the card on each
 * bind. The lambda keeps no state, so the single shared INSTANCE serves every holder.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import feature.addword.binding.DefItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.R;

public final class DefAdapterDelegate extends Lambda implements Function1 {
    public static final DefAdapterDelegate INSTANCE = new DefAdapterDelegate();

    public DefAdapterDelegate() {
        // The arity 1 passed to Lambda matches the single holder argument that invoke receives.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) o;
        View itemView = holder.itemView;
        // Looks the views up like a generated view binding, reporting the first missing one
        int id = R.id.defSave;
        ImageView defSave = (ImageView) itemView.findViewById(R.id.defSave);
        if (defSave != null) {
            id = R.id.defText;
            TextView defText = (TextView) itemView.findViewById(R.id.defText);
            if (defText != null) {
                id = R.id.defTrans;
                TextView defTrans = (TextView) itemView.findViewById(R.id.defTrans);
                if (defTrans != null) {
                    DefItemBinding binding = new DefItemBinding((MaterialCardView) itemView, defSave, defText, defTrans);
                    // The listener is given the holder rather than an item, so it stays tied to
                    // this holder across every later bind.
                    defSave.setOnClickListener(new AdapterClickListener(holder));
                    holder.bind(new DefDetailsBinder(binding, holder));
                    return Unit.INSTANCE;
                }
            }
        }
        // id always holds the last lookup tried, so the message names the first missing view. For
        // example, if defText is absent, id is R.id.defText when control reaches this line.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
