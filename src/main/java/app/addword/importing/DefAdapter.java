/*
 * Shows a mixed list of ListEntry items, diffed on a background thread by
 * AsyncListDifferDelegationAdapter, with one delegate for each entry kind: saved, dictionary, new
 * and local. Item identity comes from DefSameItemCheck, content equality from EqualsFunction, and
 * change payloads from DefChangePayloadProvider. The shared view pool is used both by the list
 * this adapter attaches to and by the nested translation lists inside saved rows.
 */
package app.addword.importing;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import app.addword.model.ListEntry;
import app.feature.learn.ViewExtensionsKt;
import app.settings.util.EqualsFunction;
import ru.dravalia.vocup.R;

public final class DefAdapter extends AsyncListDifferDelegationAdapter<ListEntry> {
    public final DefCallback callback;
    public final RecyclerView.RecycledViewPool pool;

    public DefAdapter(DefCallback defCallback, RecyclerView.RecycledViewPool pool) {
        super(ViewExtensionsKt.createDiffCallback(DefSameItemCheck.INSTANCE, EqualsFunction.instance, DefChangePayloadProvider.INSTANCE));
        this.callback = defCallback;
        this.pool = pool;
        // View types 0, 1, 3 and 4 are used here, and type 2 belongs to TransAdapter. The pool
        // stores holders by view type and is shared with the nested translation lists, so distinct
        // types keep each pool bucket to a single kind of row.
        delegatesManager.addDelegate(0, false, new DslListAdapterDelegate(R.layout.item_def_saved, WordItemDiffCallback.INSTANCE, new DefViewHolderInit(pool), WordItemAdapterFactory.INSTANCE));
        delegatesManager.addDelegate(1, false, new DslListAdapterDelegate(R.layout.item_def_dict, DictTypePredicate.INSTANCE, DefAdapterDelegate.INSTANCE, DictViewInflater.INSTANCE));
        delegatesManager.addDelegate(3, false, new DslListAdapterDelegate(R.layout.item_def_new, LangItemDiffCallback.INSTANCE, WordItemDelegate.INSTANCE, LangItemAdapterFactory.INSTANCE));
        delegatesManager.addDelegate(4, false, new DslListAdapterDelegate(R.layout.item_def_local, LocalItemMatcher.INSTANCE, LocalItemDelegate.INSTANCE, ItemInflater.INSTANCE));
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Attaching swaps the RecyclerView's own pool for the shared one, so holders recycled here
        // can be reused by any list that uses the same pool.
        recyclerView.setRecycledViewPool(this.pool);
    }
}
