package app.voice.viewmodel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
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
import org.koin.core.qualifier.Qualifier;

/**
 * The body of the module built in KoinModules. It creates two bean definitions, for
 * WordListViewModel and WordDetailViewModel, each tied to its factory function. It adds both to
 * the module and flags them as view models so that Koin's Android view model lookup can supply
 * them.
 */
public final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    // Registers both view model factories in the module.
    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ListViewModelDefinition listDefinition = ListViewModelDefinition.INSTANCE;
        // Both flags are false: the definition is not created eagerly and does not override an
        // existing one.
        Options listOptions = module.makeOptions(false, false);
        Qualifier listScope = module.getRootScope();
        EmptyList emptyTypes = EmptyList.INSTANCE;
        // Factory kind: Koin runs the definition on every request. Reuse of an instance comes from
        // the ViewModelStore, not from Koin.
        Kind kind = Kind.Factory;
        // The null qualifier means lookup is by type alone, and the empty list binds no extra
        // types.
        BeanDefinition<WordListViewModel> listBean = new BeanDefinition<>(listScope, Reflection.getOrCreateKotlinClass(WordListViewModel.class), null, listDefinition, kind, emptyTypes, listOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), listBean);
        // Without this flag the definition would not be treated as a view model.
        ModuleExtKt.setIsViewModel(listBean);
        WordViewModelDefinition wordDefinition = WordViewModelDefinition.INSTANCE;
        Options wordOptions = module.makeOptions(false, false);
        Qualifier wordScope = module.getRootScope();
        BeanDefinition<WordDetailViewModel> wordBean = new BeanDefinition<>(wordScope, Reflection.getOrCreateKotlinClass(WordDetailViewModel.class), null, wordDefinition, kind, emptyTypes, wordOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), wordBean);
        ModuleExtKt.setIsViewModel(wordBean);
        return Unit.INSTANCE;
    }
}
