/*
 * Last step of the time-range flow: on OK of the end-time picker it reads the hour and minute into
 * a LocalTime and reports it through setToTime.
 */
package app.settings2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class ToPickedListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public ToPickedListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.callback.setToTime(screen.getPickerTime(FragmentManager.findFragment(view)));
    }
}
