/*
 * Keeps a button's enabled state in step with the typed text by running the dialog's validator
 * after each change.
 */
package app.dict.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Enables Add only while the input passes the dialog's WordValidator, checked again after every
 * edit.
 */
public final class ButtonTextWatcher implements TextWatcher {
    public final Button button;
    public final AddTransDialog dialog;

    public ButtonTextWatcher(Button button, AddTransDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    /**
     * Only the text after the edit matters, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The args value must be a WordValidator, or the cast throws.
        this.button.setEnabled(((WordValidator) this.dialog.args.getValue()).isValid(String.valueOf(s)));
    }
}
