package app.learn.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NextClickListener implements View.OnClickListener {
    public NextClickListener(LearnCardController controller) {
        this.owner = controller;
    }

    public final LearnCardController owner;

    /**
     * Calls onEdit on every click with no throttling, unlike ThrottledNextClickListener.
     */
    @Override
    public void onClick(View view) {
        LearnCardController learnCardController = this.owner;
        Intrinsics.checkNotNullParameter(learnCardController, "this$0");
        learnCardController.listener.onEdit();
    }
}
