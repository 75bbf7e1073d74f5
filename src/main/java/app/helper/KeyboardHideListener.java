/*
 * Hides the soft keyboard when a view loses focus, unless the activity's newly focused view is
 * another EditText, so moving between text fields keeps the keyboard open.
 */
package app.helper;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardHideListener implements View.OnFocusChangeListener {
  public final SoftInputImp softInput;

  public KeyboardHideListener(SoftInputImp softInputImp) {
    this.softInput = softInputImp;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      if(!(softInput.getActivity().getCurrentFocus() instanceof EditText)) {
        InputMethodManager imm = softInput.getInputManager();
        if (imm != null) {
          // The window token comes from the content view, not from the view that lost focus.
          imm.hideSoftInputFromWindow(softInput.getContent().getWindowToken(), 0);
        }
      }
    }
  }
}
