package app.postpone;

import l.l.b.a0;
import l.l.b.m_2;
import app.lifecycle.s;

import n.q_2;
import n.v.c.n_2;

public final class StartPostponeAction extends n_2 implements n.v.b.a {
    public final m_2 fragment;

    public StartPostponeAction(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object f() {
        PostponeFragmentCallbacks postponeFragmentCallbacks = new PostponeFragmentCallbacks();
        // The same callbacks instance goes to the coroutine below, which later removes it by
        // identity.
        this.fragment.x().n.a.add(new a0.a(postponeFragmentCallbacks, true));
        s.a(this.fragment).i(new RemoveListenerCoroutine(this, postponeFragmentCallbacks, null));
        return q_2.a;
    }
}
