/*
 * Sets up a newly created saved-definition row once per holder. It finds four child views and
 * wraps them in a DefGroupBinding, attaches the card and remove click handlers, and builds a
 * nested flexbox list of translations backed by its own TransAdapter. The work done on each bind
 * is handed to DefItemUpdater through holder.bind, so later binds reuse these views and this
 * adapter. The nested list draws from the same pool as the outer list.
 */
package app.addword.importing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.card.MaterialCardView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import feature.addword.binding.DefGroupBinding;
import app.addword.model.ListEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.R;

public final class DefViewHolderInit extends Lambda implements Function1 {
    public final RecyclerView.RecycledViewPool pool;

    public DefViewHolderInit(RecyclerView.RecycledViewPool pool) {
        super(1);
        this.pool = pool;
    }

    @Override
    public Object invoke(Object holder) {
        invoke((AdapterDelegateViewHolder<ListEntry.SavedEntry>) holder);
        return Unit.INSTANCE;
    }

    public void invoke(AdapterDelegateViewHolder<ListEntry.SavedEntry> holder) {
        View itemView = holder.itemView;
        // id is updated before each lookup, so the exception at the end names the first view that
        // was not found. For example, if defRemove is missing, the message names defRemove.
        int id = R.id.defNoTrans;
        TextView noTrans = (TextView) itemView.findViewById(R.id.defNoTrans);
        if (noTrans != null) {
            id = R.id.defRemove;
            ImageView remove = (ImageView) itemView.findViewById(R.id.defRemove);
            if (remove != null) {
                id = R.id.defText;
                TextView text = (TextView) itemView.findViewById(R.id.defText);
                if (text != null) {
                    id = R.id.defTransRv;
                    RecyclerView list = (RecyclerView) itemView.findViewById(R.id.defTransRv);
                    if (list != null) {
                        // The row layout's root must be a MaterialCardView, or this cast throws.
                        MaterialCardView root = (MaterialCardView) itemView;
                        DefGroupBinding binding = new DefGroupBinding(root, noTrans, remove, text, list);
                        root.setOnClickListener(new CardBindClickListener(holder, binding));
                        remove.setOnClickListener(new CardEditClickListener(holder));
                        TransToggleAction onToggleTrans = new TransToggleAction(holder);
                        TransAdapter adapter = new TransAdapter(onToggleTrans);
                        FlexboxLayoutManager manager = new FlexboxLayoutManager(list.getContext());
                        // With this flag set, the layout manager returns its chip views to the
                        // pool when the nested list is detached, so cards that scroll away give
                        // their chips back to the shared pool.
                        manager.setRecycleChildrenOnDetach(true);
                        list.setLayoutManager(manager);
                        list.setAdapter(adapter);
                        // Sharing the pool lets chips from one card be reused in another. Their
                        // type 2 keeps them apart from the outer row types.
                        list.setRecycledViewPool(this.pool);
                        holder.bind(new DefItemUpdater(binding, holder, adapter));
                        return;
                    }
                }
            }
        }
        // Reports the first view that the item layout lacks
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
