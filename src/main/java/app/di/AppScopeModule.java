package app.di;

import androidx.recyclerview.widget.RecyclerView;

import ui.snackbar.SnackbarFactory;
import app.core.di.feature.ui.Tts;
import ui.snackbar.ViewActionListener;

import n.q_2;
import n.v.b.l_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import app.scope.definition.a;

public final class AppScopeModule extends n_2 implements l_2 {

    public static final AppScopeModule INSTANCE = new AppScopeModule();

    public AppScopeModule() {
        super(1);
    }

    @Override
    public Object t(Object receiver) {
        a scope = (a) receiver;

        m_2.e(scope, "$this$scope");
        RecycledViewPoolProvider definition_1 = RecycledViewPoolProvider.INSTANCE;
        p.a.c.f.d options_1 = new p.a.c.f.d(false, false, false, 4);
        // Every definition takes the scope's own qualifier, which keeps one activity's bindings
        // apart from the other's.
        p.a.c.l.a qualifier_1 = scope.a;
        n.s.h secondaryTypes_1 = n.s.h.f;
        // The kind and the empty secondary-type list are shared by all four definitions. Only the
        // bound type, the provider and a fresh options object change from one definition to the
        // next.
        p.a.c.f.c kind_1 = p.a.c.f.c.Single;
        p.a.c.f.a def_1 = new p.a.c.f.a<>(qualifier_1, z.a(RecyclerView.RecycledViewPool.class), null, definition_1, kind_1, secondaryTypes_1, options_1, null, 128);
        // Definitions are added in this order: pool, ViewActionListener, SnackbarFactory, Tts.
        m.c.a.c.a.m(scope.b, def_1);
        PresenterProvider definition_2 = PresenterProvider.INSTANCE;
        p.a.c.f.d options_2 = new p.a.c.f.d(false, false, false, 4);
        p.a.c.l.a qualifier_2 = scope.a;
        p.a.c.f.a def_2 = new p.a.c.f.a<>(qualifier_2, z.a(ViewActionListener.class), null, definition_2, kind_1, secondaryTypes_1, options_2, null, 128);
        m.c.a.c.a.m(scope.b, def_2);
        SnacksProvider definition_3 = SnacksProvider.INSTANCE;
        p.a.c.f.d options_3 = new p.a.c.f.d(false, false, false, 4);
        p.a.c.l.a qualifier_3 = scope.a;
        p.a.c.f.a def_3 = new p.a.c.f.a<>(qualifier_3, z.a(SnackbarFactory.class), null, definition_3, kind_1, secondaryTypes_1, options_3, null, 128);
        m.c.a.c.a.m(scope.b, def_3);
        TtsProvider definition_4 = TtsProvider.INSTANCE;
        p.a.c.f.d options_4 = new p.a.c.f.d(false, false, false, 4);
        p.a.c.l.a qualifier_4 = scope.a;
        p.a.c.f.a def_4 = new p.a.c.f.a<>(qualifier_4, z.a(Tts.class), null, definition_4, kind_1, secondaryTypes_1, options_4, null, 128);
        m.c.a.c.a.m(scope.b, def_4);
        return q_2.a;
    }
}
