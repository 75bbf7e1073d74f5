/*
 * Click handler bound to one controller. It reads the listener on each click, so whichever
 * listener the controller holds at that moment receives the sound toggle.
 */
package app.learn.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NextClickListener implements View.OnClickListener {
    public NextClickListener(LearnCardController controller) {
        this.owner = controller;
    }

    public final LearnCardController owner;

    /**
     * Calls onToggleTaskSound on every click with no throttling, unlike ThrottledNextClickListener.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.listener.onToggleTaskSound();
    }
}
