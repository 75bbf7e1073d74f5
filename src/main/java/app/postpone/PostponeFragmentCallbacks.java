/*
 * Fragment lifecycle callbacks that release the postpone handle of each attaching fragment that is
 * a PostponeHost holding a handle. StartPostponeAction registers these callbacks recursively on a
 * child fragment manager.
 */
package app.postpone;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class PostponeFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public PostponeFragmentCallbacks() {
    }

    @Override
    public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "f");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Non-PostponeHost fragments and hosts with a null handle are skipped, so their attachment
        // goes ahead with nothing released.
        PostponeHost postponeHost = (PostponeHost) (!(fragment instanceof PostponeHost) ? null : fragment);
        if (postponeHost != null) {
            PostponeControl handle = postponeHost.getHandle();
            if (handle != null) {
                handle.release();
            }
        }
    }
}
