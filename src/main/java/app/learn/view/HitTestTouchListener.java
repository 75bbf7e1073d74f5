/*
 * Touch handler that records where a tap ended and turns it into a click. It returns true for
 * every event, so the view's own touch handling never runs, and the performClick here is the only
 * way a click fires.
 */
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
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // On ACTION_UP inside the view, remember the touch point and perform a click
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            view.getHitRect(rect);
            // Only a release inside the rect clicks. A touch released outside is consumed with no
            // click and the stored point is left unchanged.
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                this.owner.touchX = (int) event.getX();
                this.owner.touchY = (int) event.getY();
                view.performClick();
            }
        }
        return true;
    }
}
