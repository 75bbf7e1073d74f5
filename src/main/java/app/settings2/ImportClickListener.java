package app.settings2;

import android.view.View;

public final class ImportClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public ImportClickListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Opening the channel settings is left entirely to the callback.
        screen.callback.onSoundChannelClick();
    }
}
