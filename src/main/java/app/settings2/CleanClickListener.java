/*
 * Forwards each click on the row it is attached to straight to the screen's callback; the clicked
 * view itself is never used.
 */
package app.settings2;

import android.view.View;

public final class CleanClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public CleanClickListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // This row triggers onPrivacyPolicyClick on the callback.
        screen.callback.onPrivacyPolicyClick();
    }
}
