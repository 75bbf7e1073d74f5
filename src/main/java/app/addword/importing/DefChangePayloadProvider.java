/*
 * Produces the payload the diff passes to a changed row, so the row can update in place. Two saved
 * entries whose copyUnchecked results are equal get "toggle_trans", and two new entries always get
 * "change_new". Any other pair, including saved entries whose copies differ, gets null; the row's
 * binder then receives an empty payload list and does a full rebind.
 */
package app.addword.importing;

import addword.AddWordUtilsKt;
import app.addword.model.ListEntry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefChangePayloadProvider extends Lambda implements Function2 {
    public static final DefChangePayloadProvider INSTANCE = new DefChangePayloadProvider();

    public DefChangePayloadProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object oldItem, Object newItem) {
        return invoke((ListEntry) oldItem, (ListEntry) newItem);
    }

    public final Object invoke(ListEntry oldItem, ListEntry newItem) {
        String payload;
        if ((oldItem instanceof ListEntry.SavedEntry) && (newItem instanceof ListEntry.SavedEntry)) {
            if (Intrinsics.areEqual(AddWordUtilsKt.copyUnchecked((ListEntry.SavedEntry) oldItem), AddWordUtilsKt.copyUnchecked((ListEntry.SavedEntry) newItem))) {
                payload = "toggle_trans";
            } else {
                payload = null;
            }
        } else if ((oldItem instanceof ListEntry.NewEntry) && (newItem instanceof ListEntry.NewEntry)) {
            payload = "change_new";
        } else {
            payload = null;
        }
        return payload;
    }
}
