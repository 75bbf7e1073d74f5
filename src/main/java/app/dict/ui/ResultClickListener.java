package app.dict.ui;

import android.view.View;

import app.dictionary.model.WordEvent;

public final class ResultClickListener implements View.OnClickListener {
    public final WordEvent result;

    public ResultClickListener(WordEvent result) {
        this.result = result;
    }

    @Override
    public final void onClick(View it) {
        // Runs the event's action. The clicked view is not used.
        result.action.invoke();
    }
}
