/*
 * Runnable that, when run, calls onHelp on the controller's listener, reading that listener at run
 * time.
 */
package app.learn.view;

import android.view.View;

public final class DelayedActionRunnable implements Runnable {
    public final View view;
    public final LearnCardController owner;

    public DelayedActionRunnable(View view, LearnCardController controller) {
        this.view = view;
        this.owner = controller;
    }

    @Override
    public void run() {
        this.owner.listener.onHelp();
    }

}
