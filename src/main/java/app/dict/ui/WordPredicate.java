/*
 * Decides whether the item_word delegate handles a list entry: it accepts any WordItem and ignores
 * the list and the position.
 */
package app.dict.ui;

import app.dictionary.model.WordItem;

public final class WordPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final WordPredicate INSTANCE = new WordPredicate();

    public WordPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object list, Object index) {
        return item instanceof WordItem;
    }
}
