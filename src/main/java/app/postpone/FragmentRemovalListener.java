package app.postpone;

import l.l.b.b0;
import l.l.b.f0;
import l.l.b.m_2;

public final class FragmentRemovalListener implements f0 {
    public final m_2 fragment;
    public final n.v.b.a onRemoved;
    public final b0 fragmentManager;

    public FragmentRemovalListener(m_2 fragment, n.v.b.a onRemoved, b0 fragmentManager) {
        this.fragment = fragment;
        this.onRemoved = onRemoved;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void a(b0 fragmentManager, m_2 f) {
        n.v.c.m_2.e(fragmentManager, "fragmentManager");
        n.v.c.m_2.e(f, "f");
        // Other fragments are ignored; on a match it fires once and then unregisters itself, so it
        // never fires again.
        if (n.v.c.m_2.a(f, this.fragment)) {
            this.onRemoved.f();
            this.fragmentManager.o.remove(this);
        }
    }
}
