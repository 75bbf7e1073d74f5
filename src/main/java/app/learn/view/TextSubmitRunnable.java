/*
 * Runnable that passes the captured text to the controller's tts show method when run, so the call
 * can be posted for later.
 */
package app.learn.view;

import kotlin.jvm.internal.Intrinsics;

public final class TextSubmitRunnable implements Runnable {
    public TextSubmitRunnable(LearnCardController controller, String text) {
        this.owner = controller;
        this.text = text;
    }

    public final LearnCardController owner;

    public final String text;

    /**
     * The controller's tts field is read at run time, not at construction.
     */
    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.text, "$text");
        this.owner.tts.show(this.text);
    }
}
