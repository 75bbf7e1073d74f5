/*
 * Koin definition lambda that builds a new WordsViewModel on each request. ListModuleDefinition
 * registers the single INSTANCE.
 */
package addword;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WordsViewModelFactory extends Lambda implements Function2 {

    public static final WordsViewModelFactory INSTANCE = new WordsViewModelFactory();

    public WordsViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are checked for null but otherwise unused, so any values passed with the
        // request are dropped.
        Intrinsics.checkNotNullParameter(params, "it");
        return new WordsViewModel();
    }
}
