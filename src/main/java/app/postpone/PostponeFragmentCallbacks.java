package app.postpone;

import android.content.Context;

import l.l.b.b0;
import l.l.b.m_2;

/**
 * Fragment callback that releases the postponed transition of any PostponeHost fragment it is
 * called with.
 */
public final class PostponeFragmentCallbacks extends b0.k_2 {

    public PostponeFragmentCallbacks() {
    }

    @Override
    public void a(b0 fragmentManager, m_2 fragment, Context context) {
        n.v.c.m_2.e(fragmentManager, "fm");
        n.v.c.m_2.e(fragment, "f");
        n.v.c.m_2.e(context, "context");
        // Non-host fragments and null handles are skipped.
        PostponeHost postponeHost = (PostponeHost) (!(fragment instanceof PostponeHost) ? null : fragment);
        if (postponeHost != null) {
            PostponeControl handle = postponeHost.getHandle();
            if (handle != null) {
                handle.release();
            }
        }
    }
}
