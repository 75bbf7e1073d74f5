/*
 * Click handler for the word in its task state. Each tap passes the task's word text to the
 * controller's tts show method. The task is fixed at construction, so each new task needs a new
 * handler.
 */
package app.learn.view;

import android.view.View;

import app.learn.model.LearnScreenContract;
import kotlin.jvm.internal.Intrinsics;

public final class WordClickListener implements View.OnClickListener {
    public WordClickListener(LearnCardController controller, LearnScreenContract.LearnEvent.Task task) {
        owner = controller;
        this.task = task;
    }

    public final LearnCardController owner;
    public final LearnScreenContract.LearnEvent.Task task;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(task, "$state");
        owner.tts.show(task.word.text);
    }

}
