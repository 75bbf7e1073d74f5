/*
 * OK handler for WordProgressDialog that copies both adapters' selected percentages into the
 * settings store, the increase first and then the decrease. The button argument is ignored,
 * because only the positive button is wired to this listener.
 */
package app.settings2;

import android.content.DialogInterface;

public final class WordProgressConfirmListener implements DialogInterface.OnClickListener {

    public final WordProgressDialog dialog;
    public final WordProgressAdapter incAdapter;
    public final WordProgressAdapter decAdapter;

    public WordProgressConfirmListener(final WordProgressDialog dialog,
                                       final WordProgressAdapter incAdapter,
                                       final WordProgressAdapter decAdapter) {
        this.dialog = dialog;
        this.incAdapter = incAdapter;
        this.decAdapter = decAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each getSettings call returns the same lazily resolved store.
        dialog.getSettings().setLearningIncBy(incAdapter.getSelectedPercent());
        dialog.getSettings().setLearningDecBy(decAdapter.getSelectedPercent());
    }
}
