/*
 * Decides whether a list item takes the local-entry layout: it returns true only for
 * ListEntry.LocalEntry items and ignores the list and index arguments.
 */
package app.addword.importing;

import app.addword.model.ListEntry;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LocalItemMatcher extends Lambda implements Function3 {
    public static final LocalItemMatcher INSTANCE = new LocalItemMatcher();

    public LocalItemMatcher() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object index) {
        return item instanceof ListEntry.LocalEntry;
    }
}
