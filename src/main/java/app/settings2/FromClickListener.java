/*
 * Opens the first of two chained time pickers. The picker starts at the screen's current start
 * time, gets its title from FromTimeConfigurator, and sends OK to FromPickedListener.
 */
package app.settings2;

import android.view.View;

import java.time.LocalTime;

public final class FromClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public FromClickListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        LocalTime startTime = screen.fromTime;
        // While fromTime is null the click does nothing, so no picker opens until a value is
        // there.
        if (startTime != null) {
            screen.showTimePicker(startTime, "tag_picker_from",
                    screen.fromPickedListener,
                    FromTimeConfigurator.INSTANCE);
        }
    }
}
