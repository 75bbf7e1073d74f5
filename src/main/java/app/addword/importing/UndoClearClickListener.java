package app.addword.importing;

import android.view.View;
import android.widget.EditText;

import feature.addword.binding.EditWordBinding;
import app.feature.learn.ViewExtensionsKt;

/**
 * Same behaviour as ImportClickListener: a click replaces the input text with the captured value,
 * and the view is unused.
 */
public final class UndoClearClickListener implements View.OnClickListener {
    public final EditWordBinding binding;
    public final String value;

    public UndoClearClickListener(EditWordBinding editWordBinding, String str) {
        this.binding = editWordBinding;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.binding.importInput;
        ViewExtensionsKt.replaceText(editText, this.value);
    }
}
