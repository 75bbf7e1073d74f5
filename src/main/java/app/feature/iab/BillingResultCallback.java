package app.feature.iab;

import m.a.a.a.h;
import m.a.a.a.j;

import n.t.d;
import n.v.c.m_2;
import n.v.c.y;

public final class BillingResultCallback implements h {
    public final y<d<Integer>> resultLock;

    public BillingResultCallback(y<d<Integer>> resultLock) {
        this.resultLock = resultLock;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(j result) {
        m_2.e(result, "result");
        // If no continuation is waiting, the result is dropped.
        d<Integer> continuation = resultLock.f;
        if (continuation != null) {
            continuation.u(result.a);
        }

        // Cleared after resuming, so a second callback finds nothing to resume.
        resultLock.f = null;
    }
}
