/*
 * View click listener that forwards clicks to one BuyWorkflow instance.
 */
package app.feature.iab;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final BuyWorkflow fragment;

    public FragmentClickListener(BuyWorkflow fragment) {
        this.fragment = fragment;
    }

    /**
     * Each click closes the buy flow given at construction.
     */
    @Override
    public final void onClick(View view) {
        // Throws if the listener was built with a null workflow, before dismissFragment is
        // reached.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissFragment();
    }
}
