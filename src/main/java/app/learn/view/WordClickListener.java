package app.learn.view;

import android.view.View;

import app.learn.model.LearnScreenContract;
import kotlin.jvm.internal.Intrinsics;

public final class WordClickListener implements View.OnClickListener {
    public WordClickListener(LearnCardController controller, LearnScreenContract.LearnEvent.Task litetask) {
        owner = controller;
        this.param = litetask;
    }

    public final LearnCardController owner;
    public final LearnScreenContract.LearnEvent.Task param;

    /**
     * Speaks the word text of the task captured at construction, not of whatever task is current
     * when clicked.
     */
    @Override
    public void onClick(View view) {
        LearnCardController learnCardController = owner;
        LearnScreenContract.LearnEvent.Task task = param;
        Intrinsics.checkNotNullParameter(learnCardController, "this$0");
        Intrinsics.checkNotNullParameter(task, "$state");
        learnCardController.tts.show(task.word.text);
    }

}
