/*
 * Enables the button only while the dialog's validator accepts the input. With filtered words
 * ["cat"], " cat " disables it after trimming, "   " disables it as blank, and "dog" enables it.
 */
package app.dict.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class TransTextWatcher implements TextWatcher {
    public final Button button;
    public final TransEditDialog dialog;

    public TransTextWatcher(Button button, TransEditDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.button.setEnabled(this.dialog.getArgs().validator.isValid(String.valueOf(s)));
    }
}
