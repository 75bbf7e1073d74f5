package app.helper;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * On every global focus change, puts the given listener on the newly focused EditText. This
 * replaces any focus listener that view already had.
 */
public final class FocusAttachListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

  public final View.OnFocusChangeListener focusListener;

  public FocusAttachListener(View.OnFocusChangeListener onFocusChangeListener) {
    this.focusListener = onFocusChangeListener;
  }

  @Override
  public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
    // newFocus is the new focus owner. Null or non-EditText views fail instanceof and are skipped.
    if (newFocus instanceof EditText) {
      ((EditText)newFocus).setOnFocusChangeListener(focusListener);
    }
  }
}
