/*
 * Fills a Koin module with the add-word screens' view models. Invoked with a Module as receiver,
 * it registers WordsViewModel and TitledListViewModel as factory-kind definitions in the root
 * scope. Each definition is backed by the singleton INSTANCE of its factory lambda, and both are
 * flagged as view models. ListModuleKt passes this object's INSTANCE to the module builder.
 */
package addword;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

public final class ListModuleDefinition extends Lambda implements Function1 {

    public static final ListModuleDefinition INSTANCE = new ListModuleDefinition();

    public ListModuleDefinition() {
        super(1);
    }

    /**
     * Both view models are registered with the Factory kind, each with its own options. A new view
     * model needs the same three steps: build the definition, add it to the module, then mark it as
     * a view model.
     */
    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        WordsViewModelFactory wordsFactory = WordsViewModelFactory.INSTANCE;
        // Both option flags are passed as false.
        Options wordsOptions = module.makeOptions(false, false);
        // The definition has no qualifier (null) and no secondary types (empty list), so it can be
        // looked up only by the WordsViewModel class itself.
        BeanDefinition wordsDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(WordsViewModel.class), null, wordsFactory,
            Kind.Factory, CollectionsKt.emptyList(), wordsOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), wordsDefinition);
        ModuleExtKt.setIsViewModel(wordsDefinition);

        // Same three steps as above, this time with the factory that unpacks a title and a list
        // from the definition parameters.
        TitledListViewModelFactory titledFactory = TitledListViewModelFactory.INSTANCE;
        Options titledOptions = module.makeOptions(false, false);
        BeanDefinition titledDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TitledListViewModel.class), null, titledFactory,
            Kind.Factory, CollectionsKt.emptyList(), titledOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), titledDefinition);
        ModuleExtKt.setIsViewModel(titledDefinition);

        // Unit is returned because the module builder expects a Kotlin function returning Unit.
        return Unit.INSTANCE;
    }
}
