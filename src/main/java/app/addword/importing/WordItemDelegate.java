/*
 * Adapter-delegate setup for a saved word card, run once per created view holder. It finds the
 * save icon and the text view inside the item view and wraps them in a SavedItemBinding. It then
 * attaches CardActionListener to the icon and registers WordItemBinder for every later bind.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import feature.addword.binding.SavedItemBinding;
import ru.dravalia.vocup.R;

public final class WordItemDelegate extends Lambda implements Function1 {

    public static final WordItemDelegate INSTANCE = new WordItemDelegate();

    public WordItemDelegate() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) receiver;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View itemView = holder.itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.defSave;
        ImageView defSave = (ImageView) itemView.findViewById(R.id.defSave);
        if (defSave != null) {
            // missingId is advanced before each lookup so the error names the first view not
            // found. For example, if defSave exists but defText does not, the message names
            // defText.
            missingId = R.id.defText;
            TextView defText = (TextView) itemView.findViewById(R.id.defText);
            if (defText != null) {
                // The root item view must be a MaterialCardView, otherwise this cast throws
                // ClassCastException.
                SavedItemBinding bind = new SavedItemBinding((MaterialCardView) itemView, defSave, defText);
                defSave.setOnClickListener(new CardActionListener(holder));
                holder.bind(new WordItemBinder(bind, holder));
                return Unit.INSTANCE;
            }
        }
        // Reached only when one of the two views is missing; the resource name makes the error
        // readable.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
