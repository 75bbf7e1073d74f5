/*
 * Turns the billing client's setup callback into a resumed coroutine: the shared reference holds
 * the waiting continuation, which is resumed with the setup response code.
 */
package app.feature.iab;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BillingResultCallback implements BillingClientStateListener {
    public final Ref.ObjectRef<Continuation<Integer>> resultLock;

    public BillingResultCallback(Ref.ObjectRef<Continuation<Integer>> resultLock) {
        this.resultLock = resultLock;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Continuation<Integer> continuation = resultLock.element;
        if (continuation != null) {
            continuation.resumeWith(result.getResponseCode());
        }

        // Cleared after resuming, so a later setup callback finds null and skips the resume.
        resultLock.element = null;
    }
}
