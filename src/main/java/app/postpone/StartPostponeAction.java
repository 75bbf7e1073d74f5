/*
 * No-argument action for one fragment. It registers new PostponeFragmentCallbacks recursively on
 * the fragment's child fragment manager, then schedules their removal for once the fragment is
 * started.
 */
package app.postpone;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StartPostponeAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public StartPostponeAction(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        PostponeFragmentCallbacks postponeFragmentCallbacks = new PostponeFragmentCallbacks();
        // The true flag makes the callbacks fire for nested descendants as well, not only direct
        // children.
        this.fragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(postponeFragmentCallbacks, true);
        LifecycleOwnerKt.getLifecycleScope(this.fragment).launchWhenStarted(new RemoveListenerCoroutine(this, postponeFragmentCallbacks, null));
        return Unit.INSTANCE;
    }
}
