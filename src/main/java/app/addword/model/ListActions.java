/*
 * Pairs the addAll and removeAll flags as a value compared field by field.
 */
package app.addword.model;

public final class ListActions {
    public final boolean addAll;
    public final boolean removeAll;

    public ListActions(boolean addAll, boolean removeAll) {
        this.addAll = addAll;
        this.removeAll = removeAll;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ListActions)) return false;
        ListActions actions = (ListActions) other;
        if (addAll != actions.addAll) return false;
        return removeAll == actions.removeAll;
    }

    @Override
    public int hashCode() {
        // Each flag hashes as 1 or 0, so the four combinations get distinct hashes. For example,
        // addAll true and removeAll false gives 31*1+0 = 31.
        int result = addAll ? 1 : 0;
        result = 31 * result + (removeAll ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListActions(addAll=" + addAll + ", removeAll=" + removeAll + ")";
    }
}
