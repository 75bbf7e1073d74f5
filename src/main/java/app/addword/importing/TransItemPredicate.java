/*
 * Tells the delegate manager whether an item belongs to the chip delegate. It returns true only
 * for TransItem and ignores the list and position arguments, so the check rests on type alone.
 */
package app.addword.importing;

import app.addword.model.TransItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TransItemPredicate extends Lambda implements Function3 {
    public static final TransItemPredicate INSTANCE = new TransItemPredicate();

    public TransItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        boolean matches;
        if (item instanceof TransItem) {
            matches = true;
        } else {
            matches = false;
        }
        return Boolean.valueOf(matches);
    }
}
