/*
 * Koin module that registers the learn screen's view model definition.
 */
package app.learn.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class LearnModule {

  public static final Module learnModule = ModuleKt.module(false, false, LearnModuleDefinition.INSTANCE);
}
