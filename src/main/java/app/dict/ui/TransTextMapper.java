/*
 * Maps a Trans to its text through the shared INSTANCE; any other argument type makes the cast
 * throw ClassCastException.
 */
package app.dict.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.data.api.Trans;

public final class TransTextMapper extends Lambda implements Function1 {
    public static final TransTextMapper INSTANCE = new TransTextMapper();

    public TransTextMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        Trans trans = (Trans) item;
        return trans.text;
    }
}
