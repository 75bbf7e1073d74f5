package app.di;

import app.helper.RateHelper;
import app.notification.AppDatabase;

import ru.dravalia.vocup.MainActivity;
import ru.dravalia.vocup.TextSelectionActivity;

import n.q_2;
import n.v.b.l_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;
import n.y.b_2;

import p.a.c.j.a;

public final class AppModule extends n_2 implements l_2 {

    public static final AppModule INSTANCE = new AppModule();

    public AppModule() {
        super(1);
    }

    @Override
    public Object t(Object receiver) {
        a module = (a) receiver;

        m_2.e(module, "$this$module");
        RepositoryProvider definition_1 = RepositoryProvider.INSTANCE;
        p.a.c.f.d options_1 = module.a(false, false);
        // Both top-level definitions use the module's own qualifier and are added to module.f.
        p.a.c.l.a qualifier_1 = module.c_3;
        n.s.h secondaryTypes_1 = n.s.h.f;
        p.a.c.f.c kind_1 = p.a.c.f.c.Single;
        p.a.c.f.a def_1 = new p.a.c.f.a<>(qualifier_1, z.a(AppDatabase.class), null, definition_1, kind_1, secondaryTypes_1, options_1, null, 128);
        m.c.a.c.a.m(module.f, def_1);
        PreferencesProvider definition_2 = PreferencesProvider.INSTANCE;
        p.a.c.f.d options_2 = module.a(false, false);
        p.a.c.l.a qualifier_2 = module.c_3;
        p.a.c.f.a def_2 = new p.a.c.f.a<>(qualifier_2, z.a(RateHelper.class), null, definition_2, kind_1, secondaryTypes_1, options_2, null, 128);
        m.c.a.c.a.m(module.f, def_2);

        // Each activity gets its own scope with the same scoped definitions.
        b_2[] scopeTypes = {z.a(MainActivity.class), z.a(TextSelectionActivity.class)};
        // Adding a third activity needs only another entry in scopeTypes. The loop builds its
        // qualifier and definitions.
        for (b_2 scopeType : n.s.e.o(scopeTypes)) {
            p.a.c.l.c scopeQualifier = new p.a.c.l.c(scopeType);
            AppScopeModule scopeSet = AppScopeModule.INSTANCE;
            m_2.e(scopeQualifier, "qualifier");
            m_2.e(scopeSet, "scopeSet");
            // Scoped definitions go into module.f, the collection that also holds the top-level
            // ones, tagged by qualifier.
            scopeSet.t(new p.a.d.a(scopeQualifier, module.f));
            // The qualifier is recorded in module.e only after its definitions have been added.
            module.e.add(scopeQualifier);
        }

        return q_2.a;
    }
}
