/*
 * Type predicate over (item, list, position) that matches only ListEntry.SavedEntry items. The
 * list is only null-checked and the position is only unboxed.
 */
package app.addword.importing;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.addword.model.ListEntry;
import java.util.List;

public final class WordItemDiffCallback extends Lambda implements Function3 {

    public static final WordItemDiffCallback INSTANCE = new WordItemDiffCallback();

    public WordItemDiffCallback() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        // A null item is not an instance of SavedEntry, so it yields false.
        return item instanceof ListEntry.SavedEntry;
    }
}
