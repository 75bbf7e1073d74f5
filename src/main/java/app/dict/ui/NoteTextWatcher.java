/*
 * Enables the button only when the input differs from the note's stored text. With note "cat",
 * typing "cats" enables Save and deleting back to "cat" disables it. The comparison is exact, so
 * one added space also enables Save.
 */
package app.dict.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import java.util.Objects;

public final class NoteTextWatcher implements TextWatcher {
    public final Button button;
    public final NoteEditDialog dialog;

    public NoteTextWatcher(Button button, NoteEditDialog dialog) {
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
        String text = String.valueOf(s);
        this.button.setEnabled(!Objects.equals(text, dialog.getNote().text));
    }
}
