package ru.dravalia.vocup;

import l.a.b_2;
import l.l.b.p_2;

/**
 * Finishes the activity with its exit transition on back press.
 */
public final class BackPressCallback extends b_2 {
    public final p_2 activity;

    public BackPressCallback(p_2 activity) {
        // Enabled from construction, so it handles every back press that reaches it.
        super(true);
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.finishAfterTransition();
    }
}
