/*
 * Static Koin module whose declarations come from SettingsModuleDefinition; both boolean flags
 * passed to module are false.
 */
package app.settings2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class SettingsModule {
    public static final Module settingsModule = ModuleKt.module(false, false, SettingsModuleDefinition.INSTANCE);
}
