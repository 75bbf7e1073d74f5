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
    public Object invoke(Object o, Object o2) {
        return invoke((ListEntry) o, (ListEntry) o2);
    }

    /**
     * Two saved entries that are equal after copyUnchecked get "toggle_trans", so the card only
     * diffs its chips. Two new entries get "change_new". Any other pair gets null, which means a
     * full rebind.
     */
    public final Object invoke(ListEntry listEntry, ListEntry listEntry2) {
        String str;
        if ((listEntry instanceof ListEntry.SavedEntry) && (listEntry2 instanceof ListEntry.SavedEntry)) {
            if (Intrinsics.areEqual(AddWordUtilsKt.copyUnchecked((ListEntry.SavedEntry) listEntry), AddWordUtilsKt.copyUnchecked((ListEntry.SavedEntry) listEntry2))) {
                str = "toggle_trans";
            } else {
                str = null;
            }
        } else if ((listEntry instanceof ListEntry.NewEntry) && (listEntry2 instanceof ListEntry.NewEntry)) {
            str = "change_new";
        } else {
            str = null;
        }
        return str;
    }
}
