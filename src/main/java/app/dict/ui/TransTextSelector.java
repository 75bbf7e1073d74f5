package app.dict.ui;

import ru.dravalia.vocup.data.api.Trans;

/**
 * Maps a translation to its text, used when a word's translations are joined for display.
 */
public final class TransTextSelector extends n.v.c.n_2 implements n.v.b.l_2 {
    public static final TransTextSelector INSTANCE = new TransTextSelector();

    public TransTextSelector() {
        super(1);
    }

    @Override
    public Object t(Object value) {
        Trans it = (Trans) value;
        return it.text;
    }
}
