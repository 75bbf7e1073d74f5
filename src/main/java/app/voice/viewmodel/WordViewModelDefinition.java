/*
 * A Koin factory function that builds a WordDetailViewModel from the first definition parameter.
 */
package app.voice.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WordViewModelDefinition extends Lambda<WordDetailViewModel> implements Function2<Scope, DefinitionParameters, WordDetailViewModel> {
    public static final WordViewModelDefinition INSTANCE = new WordViewModelDefinition();

    public WordViewModelDefinition() {
        super(2);
    }

    @Override
    public WordDetailViewModel invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "$dstr$wordId");
        // Parameter 0 must be a Long: parametersOf(42L) gives word id 42. A missing parameter, or
        // one of another type, makes elementAt fail.
        return new WordDetailViewModel(((Number) params.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue());
    }
}
