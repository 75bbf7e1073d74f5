package app.di;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

import ru.dravalia.vocup.helper.TtsImp;

public final class TtsProvider extends n_2 implements p_2 {

    public static final TtsProvider INSTANCE = new TtsProvider();

    public TtsProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$scoped");
        m_2.e(it, "it");
        // A new TtsImp is built on each call from the scope's l.l.b.p_2 binding.
        return new TtsImp((l.l.b.p_2) self.a(z.a(l.l.b.p_2.class), null, null));
    }
}
