/*
 * Fills a Koin module with one view model definition for LearnViewModel, whose instances are built
 * by RepoViewModelFactory. It is a stateless shared instance that LearnModule hands to the module
 * builder.
 */
package app.learn.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.EmptyList;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

public final class LearnModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

  public static final LearnModuleDefinition INSTANCE = new LearnModuleDefinition();

  public LearnModuleDefinition() {
    super(1);
  }

  @Override
  public Unit invoke(Module module) {
    Intrinsics.checkNotNullParameter(module, "$this$module");
    RepoViewModelFactory factory = RepoViewModelFactory.INSTANCE;
    // Both option flags are false, so the definition is not created at start and is not marked to
    // override an existing one.
    Options options = module.makeOptions(false, false);
    Qualifier scopeQualifier = module.getRootScope();
    EmptyList secondaryTypes = EmptyList.INSTANCE;
    // Factory kind makes the container build a new LearnViewModel on each request; keeping one per
    // owner is left to the view model store.
    Kind kind = Kind.Factory;
    BeanDefinition<LearnViewModel> definition = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(LearnViewModel.class), null, factory, kind, secondaryTypes, options, new Properties());
    org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), definition);
    // Marks the definition as a view model after it is added, so Koin's androidx view model
    // lookups accept it.
    ModuleExtKt.setIsViewModel(definition);
    return Unit.INSTANCE;
  }
}
