package app.helper;

import android.view.MotionEvent;

public final class TouchDebouncer {
  public long lastTouchTime = 0;

  public TouchDebouncer() {
  }

  public final boolean isDuplicateTouch(MotionEvent ev) {
    // 0 is ACTION_DOWN and 5 is ACTION_POINTER_DOWN. Other actions are never treated as
    // duplicates.
    if (ev.getActionMasked() == 0 || ev.getActionMasked() == 5) {
      // A down within 200 ms of the last accepted one counts as a duplicate. Rejected touches do
      // not move the window forward.
      if (System.currentTimeMillis() - this.lastTouchTime < 200L) {
        return true;
      }

      lastTouchTime = System.currentTimeMillis();
    }
    return false;
  }
}
