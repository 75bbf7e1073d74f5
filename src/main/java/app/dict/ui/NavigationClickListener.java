/*
 * Clears the current selection through the controller's callback when the bottom toolbar's
 * navigation icon is tapped.
 */
package app.dict.ui;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final DictController controller;

    public NavigationClickListener(DictController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        this.controller.callback.onClearSelection();
    }
}
