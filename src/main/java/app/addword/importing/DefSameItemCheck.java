package app.addword.importing;

import app.addword.model.ListEntry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Item identity for the diff. Two new-word entries match by inputTag, and any other pair matches
 * by text.
 */
public final class DefSameItemCheck extends Lambda implements Function2 {
    public static final DefSameItemCheck INSTANCE = new DefSameItemCheck();

    public DefSameItemCheck() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return invoke((ListEntry) o, (ListEntry) o2);
    }

    public final Boolean invoke(ListEntry listEntry, ListEntry listEntry2) {
        Object oldKey;
        Object newKey;
        // inputTag is used only when both sides are NewEntry, so a NewEntry and another entry with
        // equal text count as the same item.
        if ((listEntry instanceof ListEntry.NewEntry) && (listEntry2 instanceof ListEntry.NewEntry)) {
            oldKey = ((ListEntry.NewEntry) listEntry).inputTag;
        } else {
            oldKey = listEntry.getText();
        }
        if ((listEntry2 instanceof ListEntry.NewEntry) && (listEntry instanceof ListEntry.NewEntry)) {
            newKey = ((ListEntry.NewEntry) listEntry2).inputTag;
        } else {
            newKey = listEntry2.getText();
        }
        return Boolean.valueOf(Intrinsics.areEqual(oldKey, newKey));
    }
}
