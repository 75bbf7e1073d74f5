package app.dict.ui;

import android.view.View;

/**
 * Passes the clicked view on to the controller's callback as a hint click.
 */
public final class EditDialogClickListener implements View.OnClickListener {
    public final DictController dialog;

    public EditDialogClickListener(DictController dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.callback.onHintClick(it);
    }
}
