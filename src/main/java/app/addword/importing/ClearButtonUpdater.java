package app.addword.importing;

import android.view.View;
import android.widget.EditText;

import feature.addword.binding.SearchBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the image when the input has text and the clear button when it is empty.
 */
public final class ClearButtonUpdater extends Lambda implements Function0 {
    public final SearchBinding binding;

    public ClearButtonUpdater(SearchBinding searchBinding) {
        super(0);
        this.binding = searchBinding;
    }

    @Override
    public Object invoke() {
        View imageView = this.binding.image;
        EditText editText = this.binding.searchInput;
        boolean z = true;
        if (editText.getText().length() <= 0) {
            z = false;
        }
        imageView.setVisibility(z ? 0 : 8);
        View materialButton = this.binding.clearButton;
        // This reads the visibility just set, so exactly one of the two views is visible after
        // each call.
        materialButton.setVisibility(imageView.getVisibility() == 0 ? 8 : 0);
        return Unit.INSTANCE;
    }
}
