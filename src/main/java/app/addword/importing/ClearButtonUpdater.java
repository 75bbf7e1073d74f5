/*
 * Toggles the clear and voice buttons of a search binding so that one of them is visible at a
 * time. The clear button shows when the input holds at least one character, and the voice button
 * shows when it is empty. It runs as a no-argument function once at setup and after each text
 * change.
 */
package app.addword.importing;

import android.view.View;
import android.widget.EditText;

import feature.addword.binding.SearchBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the clear button when the input has text and the voice button when it is empty.
 */
public final class ClearButtonUpdater extends Lambda implements Function0 {
    public final SearchBinding binding;

    public ClearButtonUpdater(SearchBinding searchBinding) {
        super(0);
        this.binding = searchBinding;
    }

    @Override
    public Object invoke() {
        View clearButton = this.binding.clearButton;
        EditText editText = this.binding.searchInput;
        boolean hasText = true;
        if (editText.getText().length() <= 0) {
            hasText = false;
        }
        clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        View voiceButton = this.binding.voiceButton;
        // The voice button's visibility is taken from the clear button that was just set, which
        // keeps the two buttons mutually exclusive.
        voiceButton.setVisibility(clearButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
