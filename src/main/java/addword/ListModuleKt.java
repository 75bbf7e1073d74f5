/*
 * Holds the Koin module built once, at class load, from ListModuleDefinition.
 */
package addword;

import org.koin.core.module.Module;

public final class ListModuleKt {

    public static final Module module = org.koin.dsl.ModuleKt.module(false, false,
        ListModuleDefinition.INSTANCE);
}
