/*
 * Tells the delegate manager whether an item belongs to the dictionary-row delegate. It returns
 * true only for ListEntry.DictEntry and ignores the list and position arguments, so the choice
 * rests on the item's type alone.
 */
package app.addword.importing;

import app.addword.model.ListEntry;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DictTypePredicate extends Lambda implements Function3 {
    public static final DictTypePredicate INSTANCE = new DictTypePredicate();

    public DictTypePredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        boolean matches;
        if (item instanceof ListEntry.DictEntry) {
            matches = true;
        } else {
            matches = false;
        }
        return Boolean.valueOf(matches);
    }
}
