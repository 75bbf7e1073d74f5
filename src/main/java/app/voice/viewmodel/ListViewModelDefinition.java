/*
 * A Koin factory function that builds a WordListViewModel and ignores both the scope and the
 * parameters. ModuleDefinition registers it.
 */
package app.voice.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ListViewModelDefinition extends Lambda<WordListViewModel> implements Function2<Scope, DefinitionParameters, WordListViewModel> {
    public static final ListViewModelDefinition INSTANCE = new ListViewModelDefinition();

    public ListViewModelDefinition() {
        super(2);
    }

    @Override
    public WordListViewModel invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Each call creates a new view model, which resolves its own repositories in its
        // constructor.
        return new WordListViewModel();
    }
}
