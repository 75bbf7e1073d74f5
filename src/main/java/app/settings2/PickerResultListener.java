/*
 * Handles a RingtonePickContract result for the owning RingtoneSettingsActivity fragment. Whatever
 * the outcome, it then removes that fragment from its parent, so the fragment lives for one pick
 * only.
 */
package app.settings2;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.settings.NotifConfig;
import app.settings.SettingsStore;

public final class PickerResultListener implements ActivityResultCallback<RingtonePickContract.PickResult> {

    public final RingtoneSettingsActivity owner;

    public PickerResultListener(RingtoneSettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(RingtonePickContract.PickResult result) {
        // A null result leaves the stored sound unchanged; a non-null result stores its uri as a
        // manual notification sound.
        if (result != null) {
            SettingsStore store = (SettingsStore) owner.settings.getValue();
            store.setNotifSound(new NotifConfig.Manual(result.uri));
        }
        // dismiss
        FragmentManager fm = owner.getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(owner);
        // commit schedules the removal rather than running it at once.
        ft.commit();
    }
}
