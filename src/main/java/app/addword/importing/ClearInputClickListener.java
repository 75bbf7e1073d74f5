package app.addword.importing;

import android.view.View;
import android.widget.EditText;
import feature.addword.binding.SearchBinding;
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
        n.v.c.m_2.e(searchBinding, "$this_with");
        n.v.c.m_2.e(owner, "this$0");
        searchBinding.addWordInput.getText().clear();
        ViewActionListener softInput = owner.softInput;
        EditText input = searchBinding.addWordInput;
        n.v.c.m_2.d(input, "addWordInput");
        softInput.onAction(input);
    }
}
