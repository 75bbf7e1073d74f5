package app.postpone;

import app.lifecycle.n_2;
import app.lifecycle.r;
import app.lifecycle.s;
import app.lifecycle.y;

import n.v.c.m_2;

public final class PostponeObserver<T> implements y {
    /**
     * delayMs and durationMs are only stored here, for the delay job to use.
     */
    public final PostponementImp target;
    public final long delayMs;
    public final long durationMs;
    public final n.v.b.l_2 block;

    public PostponeObserver(PostponementImp postponementImp, long delayMs, long durationMs, n.v.b.l_2 block) {
        this.target = postponementImp;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.block = block;
    }

    @Override
    public void a(Object value) {
        r lifecycleOwner = (r) value;
        // A null owner does nothing; otherwise ViewCreatedDelayJob is launched in that owner's
        // lifecycle scope.
        if (lifecycleOwner != null) {
            n_2 lifecycleScope = s.a(lifecycleOwner);
            ViewCreatedDelayJob block = new ViewCreatedDelayJob(this, null);
            m_2.e(block, "block");
            m.c.a.c.a.g1(lifecycleScope, null, null, new l.n.m_2(lifecycleScope, block, null), 3, null);
        }
    }
}
