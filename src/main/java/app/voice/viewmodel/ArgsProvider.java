/*
 * Supplies the word id from WordArgs as the only Koin definition parameter.
 * WordViewModelDefinition reads it at index 0 as a Long to build WordDetailViewModel.
 */
package app.voice.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

public final class ArgsProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public final WordFragment.WordArgs args;

    public ArgsProvider(WordFragment.WordArgs wordArgs) {
        super(0);
        this.args = wordArgs;
    }

    @Override
    public DefinitionParameters invoke() {
        return DefinitionParametersKt.parametersOf(this.args.getWordId());
    }
}
