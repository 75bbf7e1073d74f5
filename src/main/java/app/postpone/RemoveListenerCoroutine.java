package app.postpone;

import l.l.b.a0;
import l.l.b.b0;

import n.q_2;
import n.v.b.p_2;
import n.v.c.m_2;

/**
 * Unregisters the PostponeFragmentCallbacks that StartPostponeAction added, matching by identity
 * so other registrations stay.
 */
@n.t.k.a.e(c = "su.j2e.postpone.PostponeKt$postponeTransition$2$1", f = "Postpone.kt", l = {}, m = "invokeSuspend")
public final class RemoveListenerCoroutine extends n.t.k.a.i implements p_2 {
    public final StartPostponeAction owner;
    public final PostponeFragmentCallbacks transition;

    public RemoveListenerCoroutine(StartPostponeAction startPostponeAction, PostponeFragmentCallbacks postponeFragmentCallbacks, n.t.d continuation) {
        super(2, continuation);
        this.owner = startPostponeAction;
        this.transition = postponeFragmentCallbacks;
    }

    @Override
    public final n.t.d<q_2> b(Object value, n.t.d<?> completion) {
        m_2.e(completion, "completion");
        // Each start gets a fresh copy bound to the new completion; the callbacks instance is
        // shared.
        return (n.t.d<q_2>) (n.t.d) new RemoveListenerCoroutine(this.owner, this.transition, completion);
    }

    @Override
    public final Object q(Object value, Object continuation) {
        n.t.d completion = (n.t.d) continuation;
        m_2.e(completion, "completion");
        StartPostponeAction startPostponeAction = this.owner;
        PostponeFragmentCallbacks postponeFragmentCallbacks = this.transition;
        completion.d();
        q_2 result = q_2.a;
        m.c.a.c.a.d2(result);
        a0 lifecycleDispatcher = startPostponeAction.fragment.x().n;
        // unregister the lifecycle callbacks added when the transition was postponed
        synchronized (lifecycleDispatcher.a) {
            int size = lifecycleDispatcher.a.size();
            for (int index = 0; index < size; index++) {
                // Only the first identical entry is removed, so a callback registered twice keeps
                // one registration.
                if (lifecycleDispatcher.a.get(index).a == postponeFragmentCallbacks) {
                    lifecycleDispatcher.a.remove(index);
                    // Must stop here: the list has shrunk, so going on up to the old size would
                    // run past its end.
                    break;
                }
            }
            return result;
        }
    }

    @Override
    public final Object w(Object obj) {
        m.c.a.c.a.d2(obj);
        b0 fragmentManager = this.owner.fragment.x();
        PostponeFragmentCallbacks postponeFragmentCallbacks = this.transition;
        a0 lifecycleDispatcher = fragmentManager.n;
        // Same removal as in q, done while holding the list's lock.
        synchronized (lifecycleDispatcher.a) {
            int size = lifecycleDispatcher.a.size();
            for (int index = 0; index < size; index++) {
                if (lifecycleDispatcher.a.get(index).a == postponeFragmentCallbacks) {
                    lifecycleDispatcher.a.remove(index);
                    break;
                }
            }
        }
        return q_2.a;
    }
}
