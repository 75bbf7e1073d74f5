package app.voice.viewmodel;

import m.c.a.c.a;

public final class KoinModules {
    /**
     * Module holding the two view model factories registered by ModuleDefinition.
     */
    public static final p.a.c.j.a module = a.t1(false, false, ModuleDefinition.INSTANCE, 3);
}
