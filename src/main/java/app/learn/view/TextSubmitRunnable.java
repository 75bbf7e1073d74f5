package app.learn.view;

import kotlin.jvm.internal.Intrinsics;

public final class TextSubmitRunnable implements Runnable {
    public TextSubmitRunnable(LearnCardController controller, String text) {
        this.owner = controller;
        this.text1 = text;
    }

    public final LearnCardController owner;

    public final String text1;

    /**
     * Speaks the text captured at construction through the owner's tts. Both the owner and the
     * text must be non-null.
     */
    @Override
    public void run() {
        LearnCardController learnCardController = this.owner;
        String str = this.text1;
        Intrinsics.checkNotNullParameter(learnCardController, "this$0");
        Intrinsics.checkNotNullParameter(str, "$text");
        learnCardController.tts.show(str);
    }
}
