/*
 * Holds the training screen's Koin module, filled by TrainingModuleDefinition when the module is
 * built.
 */
package app.feature.learn;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class TrainingModule {

    public static final Module trainingModule = ModuleKt.module(false, false, TrainingModuleDefinition.INSTANCE);
}
