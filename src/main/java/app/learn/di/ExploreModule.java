package app.learn.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ExploreModule {

  /**
   * Module holding the ExploreViewModel definition built by ExploreModuleDefinition.
   */
  public static final Module exploreModule = ModuleKt.module(false, false, ExploreModuleDefinition.INSTANCE);
}
