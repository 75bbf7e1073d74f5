/*
 * Click listener on the contact row; it stores the screen only to reach its callback and ignores
 * the clicked view entirely.
 */
package app.settings2;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public ResetClickListener(final SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // This row triggers onContactUsClick on the callback.
        screen.callback.onContactUsClick();
    }
}
