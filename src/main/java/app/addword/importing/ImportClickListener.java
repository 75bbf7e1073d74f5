/*
 * Each instance holds one string captured at construction and writes it into the import input
 * through replaceText whenever its view is clicked.
 */
package app.addword.importing;

import android.view.View;
import android.widget.EditText;

import feature.addword.binding.EditWordBinding;
import app.feature.learn.ViewExtensionsKt;

public final class ImportClickListener implements View.OnClickListener {
    public final EditWordBinding binding;
    public final String value;

    public ImportClickListener(EditWordBinding editWordBinding, String str) {
        this.binding = editWordBinding;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.binding.importInput;
        ViewExtensionsKt.replaceText(editText, this.value);
    }
}
