package app.settings2;

import android.view.View;

public final class ContactUsClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public ContactUsClickListener(final SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // This row triggers onContactUsClick on the callback.
        screen.callback.onContactUsClick();
    }
}
