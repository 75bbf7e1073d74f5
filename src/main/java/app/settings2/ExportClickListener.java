/*
 * Click listener that SettingsScreen attaches to its rate row; it keeps the screen only to reach
 * its callback on each click.
 */
package app.settings2;

import android.view.View;

public final class ExportClickListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public ExportClickListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Rating is left entirely to the callback.
        screen.callback.onRateClick();
    }
}
