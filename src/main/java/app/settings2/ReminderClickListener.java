/*
 * Shows a new ThemeDialogFragment through the screen's fragment manager on each click; with a null
 * tag it cannot be found by tag later.
 */
package app.settings2;

import android.view.View;

public final class ReminderClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public ReminderClickListener(final SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        var dialog = new ThemeDialogFragment();
        dialog.show(screen.fragmentManager, null);
    }
}
