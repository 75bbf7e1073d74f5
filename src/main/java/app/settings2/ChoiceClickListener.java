package app.settings2;

import android.content.DialogInterface;

import app.settings.SettingsStore;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final ThemeDialogFragment dialog;

    public ChoiceClickListener(ThemeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsStore store = dialog.settingsLazy.getValue();
        // i indexes themeModes, so the dialog items must follow the same order. The choice is
        // saved at once.
        store.setTheme(dialog.themeModes[i]);
    }
}
