/*
 * Opens the learning-interval picker at the screen's intervalTime, configured by
 * IntervalTimeConfigurator and tagged so SettingsScreen can attach its OK listener again after
 * recreation.
 */
package app.settings2;

import android.view.View;

import java.time.LocalTime;

public final class IntervalClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public IntervalClickListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        LocalTime interval = screen.intervalTime;
        // A null intervalTime makes the click a no-op.
        if (interval != null) {
            screen.showTimePicker(interval, "tag_picker_interval",
                    screen.intervalPickedListener,
                    IntervalTimeConfigurator.INSTANCE);
        }
    }
}
