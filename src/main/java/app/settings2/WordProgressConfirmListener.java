package app.settings2;

import android.content.DialogInterface;

public final class WordProgressConfirmListener implements DialogInterface.OnClickListener {

    public final WordProgressDialog viewModel;
    public final WordProgressAdapter incAdapter;
    public final WordProgressAdapter decAdapter;

    public WordProgressConfirmListener(final WordProgressDialog viewModel,
                                       final WordProgressAdapter incAdapter,
                                       final WordProgressAdapter decAdapter) {
        this.viewModel = viewModel;
        this.incAdapter = incAdapter;
        this.decAdapter = decAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both values are written only on OK, one after the other. Each adapter's current
        // selection is saved as it is.
        viewModel.getViewModel().setLearningIncBy(incAdapter.getSelectedPercent());
        viewModel.getViewModel().setLearningDecBy(decAdapter.getSelectedPercent());
    }
}
