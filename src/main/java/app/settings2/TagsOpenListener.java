/*
 * Starts a ringtone pick by adding a new RingtoneSettingsActivity fragment; PickerResultListener
 * removes it once the result arrives.
 */
package app.settings2;

import android.view.View;

public final class TagsOpenListener implements View.OnClickListener {

    public final SettingsScreen screen;

    public TagsOpenListener(final SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        var fragment = new RingtoneSettingsActivity();
        var fm = screen.fragmentManager;
        var ft = fm.beginTransaction();
        // Container id 0 adds the fragment without placing it in a view; commitNow runs the
        // transaction before onClick returns.
        ft.add(0, fragment, null);
        ft.commitNow();
    }
}
