package app.dict.ui;

import android.view.View;

public final class ShareCancelClickListener implements View.OnClickListener {

    public final WordView owner;

    public ShareCancelClickListener(WordView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Any click asks the owner's callback to toggle learning. The clicked view is unused.
        owner.callback.toggleLearn();
    }
}
