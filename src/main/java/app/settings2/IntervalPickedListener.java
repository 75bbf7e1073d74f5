/*
 * Handles OK on the interval picker by turning its hour and minute into a LocalTime and passing it
 * to setIntervalTime; no follow-up picker opens.
 */
package app.settings2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class IntervalPickedListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public IntervalPickedListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.callback.setIntervalTime(screen.getPickerTime(FragmentManager.findFragment(view)));
    }
}
