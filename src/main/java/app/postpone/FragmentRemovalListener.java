/*
 * Runs a callback once, when one given fragment attaches to a fragment manager. It then
 * unregisters itself from the stored manager, so later attachments are ignored.
 */
package app.postpone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class FragmentRemovalListener implements FragmentOnAttachListener {
    public final Fragment fragment;
    public final kotlin.jvm.functions.Function0 onAttached;
    public final FragmentManager fragmentManager;

    public FragmentRemovalListener(Fragment fragment, kotlin.jvm.functions.Function0 onAttached, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.onAttached = onAttached;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment f) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        // The check compares by equals against the one stored fragment. Attachments of any other
        // fragment leave the listener registered.
        if (kotlin.jvm.internal.Intrinsics.areEqual(f, this.fragment)) {
            this.onAttached.invoke();
            // Removal comes after the callback, so if onAttached throws, the listener stays
            // registered.
            this.fragmentManager.removeFragmentOnAttachListener(this);
        }
    }
}
