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
        SearchBinding searchBinding = binding;
        AddWordController owner = controller;
        Intrinsics.checkNotNullParameter(searchBinding, "$this_with");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        searchBinding.searchInput.getText().clear();
        ViewActionListener softInput = owner.softInput;
        EditText input = searchBinding.searchInput;
        Intrinsics.checkNotNullExpressionValue(input, "searchInput");
        softInput.onAction(input);
    }
}
