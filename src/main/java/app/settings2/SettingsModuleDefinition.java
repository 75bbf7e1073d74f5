/*
 * Module body that registers one definition: SettingsViewModel in the root scope, built by
 * SettingsViewModelFactory. It is added as a Factory kind with no extra bound types, so Koin calls
 * the factory again for each resolution rather than keeping a single instance, and is then flagged
 * as a view model.
 */
package app.settings2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final SettingsModuleDefinition INSTANCE = new SettingsModuleDefinition();

    public SettingsModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(final Module module) {
        SettingsViewModelFactory factory = SettingsViewModelFactory.INSTANCE;
        // Both option flags are false.
        Options options = module.makeOptions(false, false);
        Qualifier scopeQualifier = module.getRootScope();
        Kind kind = Kind.Factory;
        // registered as a view model factory
        BeanDefinition<?> definition = new BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                null,
                factory,
                kind,
                EmptyList.INSTANCE,
                options,
                new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        // The flag is set on the same definition object after it has joined the module's
        // definitions, so the registered entry itself carries the view-model mark.
        ModuleExtKt.setIsViewModel(definition);
        return Unit.INSTANCE;
    }
}
