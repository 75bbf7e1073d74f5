/*
 * Maps a Trans to its text. WordItemBinder uses it when joining a word's translations into one
 * line.
 */
package app.dict.ui;

import ru.dravalia.vocup.data.api.Trans;

public final class TransTextSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransTextSelector INSTANCE = new TransTextSelector();

    public TransTextSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Trans it = (Trans) value;
        return it.text;
    }
}
