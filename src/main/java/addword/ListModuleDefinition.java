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
    public Object invoke(Object $this$module) {
        Module module = (Module) $this$module;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        WordsViewModelFactory wordsFactory = WordsViewModelFactory.INSTANCE;
        Options options = module.makeOptions(false, false);
        BeanDefinition definition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(WordsViewModel.class), null, wordsFactory,
            Kind.Factory, CollectionsKt.emptyList(), options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        ModuleExtKt.setIsViewModel(definition);

        TitledListViewModelFactory titledFactory = TitledListViewModelFactory.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        BeanDefinition definition2 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TitledListViewModel.class), null, titledFactory,
            Kind.Factory, CollectionsKt.emptyList(), options2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition2);
        ModuleExtKt.setIsViewModel(definition2);

        return Unit.INSTANCE;
    }
}
