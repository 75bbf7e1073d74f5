package app.postpone;

import l.l.b.m_2;

import n.q_2;
import n.v.c.n_2;

public final class PostponeCompleter extends n_2 implements n.v.b.l_2 {
    /**
     * Has no state, so one shared instance serves every call.
     */
    public static final PostponeCompleter instance = new PostponeCompleter();

    public PostponeCompleter() {
        super(1);
    }

    @Override
    public Object t(Object o) {
        m_2 it = (m_2) o;
        n.v.c.m_2.e(it, "it");
        // Fragments that aren't a PostponeHost, or that return no handle, are left alone;
        // otherwise the transition is released.
        PostponeHost postponeHost = (PostponeHost) (!(it instanceof PostponeHost) ? null : it);
        if (postponeHost != null) {
            PostponeControl handle = postponeHost.getHandle();
            if (handle != null) {
                handle.release();
            }
        }
        return q_2.a;
    }
}
