/*
 * Coroutine body that unregisters a PostponeFragmentCallbacks instance from the child fragment
 * manager of the StartPostponeAction's fragment. StartPostponeAction launches it with
 * launchWhenStarted. As a result, the callbacks that release postponed children stay registered
 * only until the fragment first reaches the started state. The body never suspends and returns
 * Unit.
 */
package app.postpone;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "su.j2e.postpone.PostponeKt$postponeTransition$2$1", f = "Postpone.kt", l = {}, m = "invokeSuspend")
public final class RemoveListenerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final StartPostponeAction owner;
    public final PostponeFragmentCallbacks callbacks;

    public RemoveListenerCoroutine(StartPostponeAction startPostponeAction, PostponeFragmentCallbacks postponeFragmentCallbacks, Continuation continuation) {
        super(2, continuation);
        this.owner = startPostponeAction;
        this.callbacks = postponeFragmentCallbacks;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RemoveListenerCoroutine(this.owner, this.callbacks, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        StartPostponeAction startPostponeAction = this.owner;
        PostponeFragmentCallbacks postponeFragmentCallbacks = this.callbacks;
        completion.getContext();
        Unit result = Unit.INSTANCE;
        // Unit is never a failure result, so this check cannot throw here.
        kotlin.ResultKt.throwOnFailure(result);
        // unregister the lifecycle callbacks added when the transition was postponed
        startPostponeAction.fragment.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(postponeFragmentCallbacks);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows before any removal if the coroutine is resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentManager fragmentManager = this.owner.fragment.getChildFragmentManager();
        PostponeFragmentCallbacks postponeFragmentCallbacks = this.callbacks;
        // Same removal as in invoke.
        fragmentManager.unregisterFragmentLifecycleCallbacks(postponeFragmentCallbacks);
        return Unit.INSTANCE;
    }
}
