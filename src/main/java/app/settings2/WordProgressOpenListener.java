/*
 * Shows a new WordProgressDialog on each click through the screen's fragment manager, with no tag,
 * so an earlier instance is never reused.
 */
package app.settings2;

import android.view.View;

public final class WordProgressOpenListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public WordProgressOpenListener(final SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        var dialog = new WordProgressDialog();
        dialog.show(screen.fragmentManager, null);
    }
}
