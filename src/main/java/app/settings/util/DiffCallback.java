/*
 * Adapts two plain lists and an item comparator to DiffUtil's position-based callback. DiffUtil
 * asks for both sizes, then passes pairs of old and new positions. Each lookup fetches the two
 * items and delegates to the comparator's matching method. A null list counts as empty for sizing.
 */
package app.settings.util;

import java.util.List;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final List oldList;
    public final List newList;
    /**
     * Decides identity, content equality and change payloads for item pairs; this class only turns
     * positions into items.
     */
    public final androidx.recyclerview.widget.DiffUtil.ItemCallback itemComparator;

    public DiffCallback(List oldList, List newList,
                        androidx.recyclerview.widget.DiffUtil.ItemCallback itemComparator) {
        this.oldList = oldList;
        this.newList = newList;
        this.itemComparator = itemComparator;
    }

    @Override
    public int getNewListSize() {
        // getNewListSize counts the new list and getOldListSize the old one; swapping them would mismatch the positions used
        // below.
        if (newList == null) return 0;
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        // A null old list reports size 0, so DiffUtil asks for no old positions and the lookups
        // below never index it.
        if (oldList == null) return 0;
        return oldList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPos, int newItemPos) {
        // Positions stay within the reported sizes, so a null list cannot be reached here through
        // a zero size; the check throws if it is.
        kotlin.jvm.internal.Intrinsics.checkNotNull(oldList);
        Object oldItem = oldList.get(oldItemPos);
        kotlin.jvm.internal.Intrinsics.checkNotNull(newList);
        Object newItem = newList.get(newItemPos);
        return itemComparator.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPos, int newItemPos) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(oldList);
        Object oldItem = oldList.get(oldItemPos);
        kotlin.jvm.internal.Intrinsics.checkNotNull(newList);
        Object newItem = newList.get(newItemPos);
        // This is the identity test; DiffUtil calls areContentsTheSame only for pairs where this
        // returns true.
        return itemComparator.areItemsTheSame(oldItem, newItem);
    }

    /**
     * Same lookup as areContentsTheSame and areItemsTheSame; only the comparator method differs.
     */
    @Override
    public Object getChangePayload(int oldItemPos, int newItemPos) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(oldList);
        Object oldItem = oldList.get(oldItemPos);
        kotlin.jvm.internal.Intrinsics.checkNotNull(newList);
        Object newItem = newList.get(newItemPos);
        return itemComparator.getChangePayload(oldItem, newItem);
    }
}
