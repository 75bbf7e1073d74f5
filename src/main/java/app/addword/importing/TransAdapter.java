/*
 * Adapter for the translation chips inside one saved-definition card. It has a single delegate,
 * view type 2, which handles every TransItem. It stores the toggle function it is given at
 * construction, while its items are set and refreshed from outside by DefItemUpdater.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import java.util.List;

import app.addword.model.TransItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.dravalia.vocup.R;

public final class TransAdapter extends ListDelegationAdapter<List<? extends TransItem>> {
    public final Function1<TransItem, Unit> onToggleTrans;

    public TransAdapter(Function1<? super TransItem, Unit> onToggleTrans) {
        super();
        this.onToggleTrans = (Function1<TransItem, Unit>) onToggleTrans;
        delegatesManager.addDelegate(2, false, new DslListAdapterDelegate(R.layout.item_def_trans, TransItemPredicate.INSTANCE, TransViewHolderInit.INSTANCE, TransViewInflater.INSTANCE));
    }
}
