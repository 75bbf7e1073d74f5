/*
 * Sets the shared next flag back to true. ThrottledNextClickListener posts it 300 ms after
 * clearing the flag, which ends the lockout.
 */
package app.learn.view;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EnableFlagRunnable implements Runnable {
    public EnableFlagRunnable(Ref.BooleanRef nextEnabled) {

        this.nextEnabled = nextEnabled;
    }

    public final Ref.BooleanRef nextEnabled;

    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(this.nextEnabled, "$nextEnabled");
        this.nextEnabled.element = true;
    }
}
