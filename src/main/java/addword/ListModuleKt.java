package addword;

public final class ListModuleKt {

    /**
     * Module built from ListModuleDefinition, which registers both word view models.
     */
    public static final p.a.c.j.a module = m.c.a.c.a.t1(false, false,
        ListModuleDefinition.INSTANCE, 3);
}
