package app.learn.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ThrottledNextClickListener implements View.OnClickListener {
    public ThrottledNextClickListener(Ref.BooleanRef nextEnabled, LearnCardController controller) {
        this.nextEnabled = nextEnabled;
        this.owner = controller;
    }

    public final Ref.BooleanRef nextEnabled;

    public final LearnCardController owner;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.nextEnabled, "$nextEnabled");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // Lets at most one onNext through per 300 ms. The flag is cleared first, and
        // EnableFlagRunnable sets it again after the delay.
        if (this.nextEnabled.element) {
            this.nextEnabled.element = false;
            view.postDelayed(new EnableFlagRunnable(this.nextEnabled), 300);
            this.owner.listener.onNext();
        }
    }
}
