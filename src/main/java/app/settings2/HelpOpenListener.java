/*
 * Opens a new BuyWorkflow on every click, shown through the screen's fragment manager; nothing
 * from the click or the screen's state is passed in.
 */
package app.settings2;

import android.view.View;

import app.feature.iab.BuyWorkflow;

public final class HelpOpenListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public HelpOpenListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        BuyWorkflow dialog = new BuyWorkflow();
        dialog.showIn(screen.fragmentManager);
    }
}
