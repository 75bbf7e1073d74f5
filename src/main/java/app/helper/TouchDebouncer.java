/*
 * Flags a touch-down as a duplicate when it comes within 200 ms of the last accepted one.
 */
package app.helper;

import android.view.MotionEvent;

public final class TouchDebouncer {
  public long lastTouchTime = 0;

  public TouchDebouncer() {
  }

  public final boolean isDuplicateTouch(MotionEvent ev) {
    // Other actions are never treated as duplicates.
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
      // Rejected downs don't update lastTouchTime. Downs at 1000, 1150 and 1250 ms give false,
      // true and false, because 1250 is measured from 1000.
      if (System.currentTimeMillis() - this.lastTouchTime < 200L) {
        return true;
      }

      lastTouchTime = System.currentTimeMillis();
    }
    return false;
  }
}
