/*
 * Decides whether two list entries are the same item for the diff. Two new entries are matched by
 * inputTag, and any other pair is matched by getText. A new entry paired with an entry of another
 * kind is therefore compared by text on both sides. A saved and a local entry with equal text
 * count as the same item, and the diff then compares their contents.
 */
package app.addword.importing;

import app.addword.model.ListEntry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefSameItemCheck extends Lambda implements Function2 {
    public static final DefSameItemCheck INSTANCE = new DefSameItemCheck();

    public DefSameItemCheck() {
        super(2);
    }

    @Override
    public Object invoke(Object oldItem, Object newItem) {
        return invoke((ListEntry) oldItem, (ListEntry) newItem);
    }

    public final Boolean invoke(ListEntry oldItem, ListEntry newItem) {
        Object oldKey;
        Object newKey;
        if ((oldItem instanceof ListEntry.NewEntry) && (newItem instanceof ListEntry.NewEntry)) {
            oldKey = ((ListEntry.NewEntry) oldItem).inputTag;
        } else {
            oldKey = oldItem.getText();
        }
        if ((newItem instanceof ListEntry.NewEntry) && (oldItem instanceof ListEntry.NewEntry)) {
            newKey = ((ListEntry.NewEntry) newItem).inputTag;
        } else {
            newKey = newItem.getText();
        }
        return Boolean.valueOf(Intrinsics.areEqual(oldKey, newKey));
    }
}
