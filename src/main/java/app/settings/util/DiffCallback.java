package app.settings.util;

import java.util.List;

/**
 * Gives a list diff two lists and an item comparator; a null list counts as empty.
 */
public final class DiffCallback extends l.p.c.q_2.b_2 {
    public final List oldList;
    public final List newList;
    public final l.p.c.q_2.e itemComparator;

    public DiffCallback(List oldList, List newList,
                        l.p.c.q_2.e itemComparator) {
        this.oldList = oldList;
        this.newList = newList;
        this.itemComparator = itemComparator;
    }

    @Override
    public int d() {
        // d counts the new list and e the old one; swapping them would mismatch the positions used
        // below.
        if (newList == null) return 0;
        return newList.size();
    }

    @Override
    public int e() {
        if (oldList == null) return 0;
        return oldList.size();
    }

    @Override
    public boolean a(int oldItemPos, int newItemPos) {
        // Positions must stay below the reported sizes, or get throws IndexOutOfBoundsException.
        n.v.c.m_2.c(oldList);
        Object oldItem = oldList.get(oldItemPos);
        n.v.c.m_2.c(newList);
        Object newItem = newList.get(newItemPos);
        return itemComparator.a(oldItem, newItem);
    }

    @Override
    public boolean b(int oldItemPos, int newItemPos) {
        n.v.c.m_2.c(oldList);
        Object oldItem = oldList.get(oldItemPos);
        n.v.c.m_2.c(newList);
        Object newItem = newList.get(newItemPos);
        return itemComparator.b(oldItem, newItem);
    }

    /**
     * Same lookup as a and b; only the comparator method differs.
     */
    @Override
    public Object c(int oldItemPos, int newItemPos) {
        n.v.c.m_2.c(oldList);
        Object oldItem = oldList.get(oldItemPos);
        n.v.c.m_2.c(newList);
        Object newItem = newList.get(newItemPos);
        return itemComparator.c(oldItem, newItem);
    }
}
