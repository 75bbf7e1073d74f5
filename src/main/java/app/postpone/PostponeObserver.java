/*
 * Observes emitted lifecycle owners. For each non-null owner, it launches a job in that owner's
 * lifecycle scope that runs while the owner is resumed. The job is viewCreatedDelayJob, which
 * receives this observer and so can read the postponement, delay, duration and block fields.
 */
package app.postpone;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PostponeObserver implements Observer<LifecycleOwner> {
    public final PostponementImp postponement;
    public final long delayMs;
    public final long durationMs;
    public final kotlin.jvm.functions.Function1 block;

    public PostponeObserver(PostponementImp postponementImp, long delayMs, long durationMs, kotlin.jvm.functions.Function1 block) {
        this.postponement = postponementImp;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.block = block;
    }

    @Override
    public void onChanged(LifecycleOwner lifecycleOwner) {
        // A null owner launches nothing. Each non-null emission launches its own separate job.
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, cont) -> ViewCreatedDelayJobKt.viewCreatedDelayJob(this, cont);
            Intrinsics.checkNotNullParameter(block, "block");
            lifecycleScope.launchWhenResumed(block);
        }
    }
}
