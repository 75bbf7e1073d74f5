package ru.dravalia.vocup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

/**
 * Finishes the activity with its exit transition on back press.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final FragmentActivity activity;

    public BackPressCallback(FragmentActivity activity) {
        // Enabled from construction, so it handles every back press that reaches it.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        this.activity.finishAfterTransition();
    }
}
