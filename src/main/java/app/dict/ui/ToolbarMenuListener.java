/*
 * Handles the top toolbar menu: the settings item opens MainSettingsDialog, and the backup item
 * calls the callback's onNavigateUp. Every click, including items matching neither id, is reported
 * as consumed.
 */
package app.dict.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ru.dravalia.vocup.R;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final DictController controller;

    public ToolbarMenuListener(DictController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        if (it.getItemId() == R.id.menu_settings) {
            new MainSettingsDialog().show(this.controller.fragmentManager, null);
        } else if (it.getItemId() == R.id.menu_backup) {
            this.controller.callback.onNavigateUp();
        }
        return true;
    }
}
