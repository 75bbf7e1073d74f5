/*
 * Click listener for the notification title row; it holds the binding so it can read the switch.
 */
package app.settings2;

import android.view.View;

import app.ui.binding2.SettingsBinding;

public final class ToggleSwitchListener implements View.OnClickListener {

    public final SettingsScreen screen;
    public final SettingsBinding binding;

    public ToggleSwitchListener(final SettingsScreen screen, final SettingsBinding binding) {
        this.screen = screen;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Sends the opposite of the current state, so a checked switch gives false; the switch
        // itself is not changed here.
        screen.callback.setNotificationsEnabled(!binding.settingsNotifToggleSwitch.isChecked());
    }
}
