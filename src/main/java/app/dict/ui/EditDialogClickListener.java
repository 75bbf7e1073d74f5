package app.dict.ui;

import android.view.View;

/**
 * Passes the clicked view on to the controller's callback as an add-word click.
 */
public final class EditDialogClickListener implements View.OnClickListener {
    public final DictController controller;

    public EditDialogClickListener(DictController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        this.controller.callback.onAddWordClick(it);
    }
}
