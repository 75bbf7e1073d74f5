/*
 * Extracts a WordItem's word id. DictController builds the list's diff callback from it so items
 * are told apart by id.
 */
package app.dict.ui;

import app.dictionary.model.WordItem;

public final class WordIdSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final WordIdSelector INSTANCE = new WordIdSelector();

    public WordIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return ((WordItem) it).word.id;
    }
}
