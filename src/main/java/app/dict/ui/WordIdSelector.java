package app.dict.ui;

import app.dictionary.model.WordItem;

/**
 * Maps a row to its word id. This is the key selector handed to the adapter's diff callback.
 */
public final class WordIdSelector extends n.v.c.n_2 implements n.v.b.l_2 {
    public static final WordIdSelector INSTANCE = new WordIdSelector();

    public WordIdSelector() {
        super(1);
    }

    @Override
    public Object t(Object it) {
        return ((WordItem) it).word.id;
    }
}
