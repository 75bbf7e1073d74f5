package app.di;

import app.helper.SoftInputImp;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class PresenterProvider extends n_2 implements p_2 {

    /**
     * Stateless, so one shared instance serves every scope that registers it.
     */
    public static final PresenterProvider INSTANCE = new PresenterProvider();

    public PresenterProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$scoped");
        m_2.e(it, "it");
        // A new SoftInputImp is built on each call around whatever the scope resolves for
        // l.l.b.p_2.
        return new SoftInputImp((l.l.b.p_2) self.a(z.a(l.l.b.p_2.class), null, null));
    }
}
