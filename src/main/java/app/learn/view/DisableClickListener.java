package app.learn.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DisableClickListener implements View.OnClickListener {
    public DisableClickListener(LearnCardController controller) {
        owner = controller;
    }

    public final LearnCardController owner;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // Disabling the view after onAnswer keeps further taps on it from reaching onAnswer until
        // it is re-enabled.
        this.owner.listener.onAnswer();
        view.setEnabled(false);
    }
}
