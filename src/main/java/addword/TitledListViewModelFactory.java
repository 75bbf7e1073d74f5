/*
 * Koin definition lambda for TitledListViewModel. Given the resolving Scope and the
 * DefinitionParameters, it unpacks a title and a list and builds a new view model on every call.
 * ListModuleDefinition registers the single INSTANCE.
 */
package addword;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TitledListViewModelFactory extends Lambda implements Function2 {

    public static final TitledListViewModelFactory INSTANCE = new TitledListViewModelFactory();

    public TitledListViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "$dstr$title$list");
        // Order matters: index 0 must be the String title and index 1 the List.
        // TitledListStoreProvider passes them to parametersOf in exactly that order.
        String title = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        List<String> list = (List<String>) params.elementAt(1, Reflection.getOrCreateKotlinClass(List.class));
        return new TitledListViewModel(title, list);
    }
}
