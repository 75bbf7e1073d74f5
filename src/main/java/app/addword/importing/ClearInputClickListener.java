/*
 * Click handler for the search field's clear button. It empties the EditText in the SearchBinding,
 * then hands that field to the controller's softInput action listener.
 */
package app.addword.importing;

import android.view.View;
import android.widget.EditText;
import feature.addword.binding.SearchBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.snackbar.ViewActionListener;

public final class ClearInputClickListener implements View.OnClickListener {

    public final SearchBinding binding;
    public final AddWordController controller;

    public ClearInputClickListener(SearchBinding binding, AddWordController controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // The existing Editable is cleared in place. This happens before softInput is called, so
        // its action always sees an empty field.
        binding.searchInput.getText().clear();
        ViewActionListener softInput = controller.softInput;
        EditText input = binding.searchInput;
        Intrinsics.checkNotNullExpressionValue(input, "searchInput");
        softInput.onAction(input);
    }
}
