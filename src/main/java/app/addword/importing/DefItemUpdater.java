/*
 * Binds one saved-definition row: its text, the no-translation notice, the nested translation
 * list, and a transition name built from the text. It runs on every bind of the holder, and the
 * payload list from the outer diff decides how the nested TransAdapter is refreshed. An empty
 * payload list replaces the nested items and redraws them all. A non-empty list, such as one
 * holding "toggle_trans", diffs the old translations against the new ones so only the changed
 * chips update.
 */
package app.addword.importing;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.Collection;
import java.util.List;

import feature.addword.binding.DefGroupBinding;
import app.addword.model.ListEntry;
import app.addword.model.TransItem;
import app.feature.learn.ViewExtensionsKt;
import app.settings.util.DiffCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.R;

public final class DefItemUpdater extends Lambda implements Function1 {
    public final DefGroupBinding binding;
    public final AdapterDelegateViewHolder<ListEntry.SavedEntry> holder;
    public final TransAdapter adapter;

    public DefItemUpdater(DefGroupBinding defGroupBinding, AdapterDelegateViewHolder<ListEntry.SavedEntry> holder, TransAdapter transAdapter) {
        super(1);
        this.binding = defGroupBinding;
        this.holder = holder;
        this.adapter = transAdapter;
    }

    @Override
    public Object invoke(Object payloads) {
        List<Object> list = (List<Object>) payloads;
        invoke((List<? extends Object>) list);
        return Unit.INSTANCE;
    }

    public void invoke(List<? extends Object> list) {
        this.binding.text.setText(this.holder.getItem().text);
        View noTrans = this.binding.noTrans;
        List<TransItem> transItems = this.holder.getItem().trans;
        // The notice shows only when trans is non-null and empty; a null list hides both the
        // notice and the nested list.
        noTrans.setVisibility(Intrinsics.areEqual(transItems == null ? null : Boolean.valueOf(transItems.isEmpty()), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        View transList = this.binding.list;
        Collection<TransItem> shownItems = this.holder.getItem().trans;
        transList.setVisibility(shownItems != null && !shownItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (list.isEmpty()) {
            this.adapter.setItems(this.holder.getItem().trans);
            this.adapter.notifyDataSetChanged();
        } else {
            List<? extends TransItem> oldItems = this.adapter.getItems();
            List<TransItem> newItems = this.holder.getItem().trans;
            DiffUtil.ItemCallback itemCallback = ViewExtensionsKt.createDefaultDiffCallback(WordItemDiffKeyFunction.INSTANCE);
            // The diff is computed before setItems because it reads the adapter's current items as
            // the old list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldItems, newItems, itemCallback));
            this.adapter.setItems(this.holder.getItem().trans);
            // Updates are dispatched only after the new items are set, so the adapter reports its
            // changes against the list it now holds.
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this.adapter));
        }
        FrameLayout root = this.binding.root;
        // The transition name embeds the word text, so cards get distinct names as long as their
        // texts differ.
        root.setTransitionName(this.holder.getString(R.string.transit_def_item_pattern, this.holder.getItem().text));
    }
}
