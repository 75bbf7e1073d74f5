package app.learn.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HitTestTouchListener implements View.OnTouchListener {
    public HitTestTouchListener(LearnCardController controller) {
        owner = controller;
    }

    public final LearnCardController owner;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LearnCardController learnCardController = this.owner;
        Intrinsics.checkNotNullParameter(learnCardController, "this$0");
        // On ACTION_UP inside the view, remember the touch point and perform a click
        if (event.getActionMasked() == 1) {
            Rect rect = new Rect();
            view.getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                learnCardController.touchX = (int) event.getX();
                learnCardController.touchY = (int) event.getY();
                view.performClick();
            }
        }
        // Returns true for every event, so the view consumes all touches, and clicks come only
        // from the performClick above.
        return true;
    }
}
