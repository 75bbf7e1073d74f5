/*
 * Exposes the Koin module whose definitions ModuleDefinition registers.
 */
package app.voice.viewmodel;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class KoinModules {
    public static final Module module = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
}
