package app.di;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;

import p.a.c.n.a;

public final class InstanceProvider extends n_2 implements p_2 {

    public final Object value;

    /**
     * Every call to q returns this same object, so the container hands out one fixed instance
     * however often it asks.
     */
    public InstanceProvider(Object value) {
        super(2);
        this.value = value;
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$createSingle");
        m_2.e(it, "it");
        return value;
    }
}
