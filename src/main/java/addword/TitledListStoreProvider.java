package addword;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

/**
 * Keeps the title and list it was built with, and hands both to parametersOf on every invoke() call.
 */
public final class TitledListStoreProvider extends Lambda implements Function0 {

    public final String title;
    public final List<String> list;

    public TitledListStoreProvider(String title, List<String> list) {
        super(0);
        this.title = title;
        this.list = list;
    }

    @Override
    public Object invoke() {
        return DefinitionParametersKt.parametersOf(title, list);
    }
}
