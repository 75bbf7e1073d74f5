/*
 * Handles OK on the start-time picker: it reports the picked time and then opens the end-time
 * picker, so the time range is edited as two pickers in a row.
 */
package app.settings2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.time.LocalTime;

public final class FromPickedListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public FromPickedListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // findFragment(view) walks up from the OK button to the MaterialTimePicker that owns it,
        // and that picker's hour and minute are read.
        screen.callback.setFromTime(screen.getPickerTime(FragmentManager.findFragment(view)));
        LocalTime endTime = screen.toTime;
        // With toTime null only the start time is saved and no second picker opens.
        if (endTime != null) {
            screen.showTimePicker(endTime, "tag_picker_to",
                    screen.toPickedListener,
                    ToTimeConfigurator.INSTANCE);
        }
    }
}
