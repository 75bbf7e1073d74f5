/*
 * Runs the word event's stored action on any click; which view was clicked plays no part.
 */
package app.dict.ui;

import android.view.View;

import app.dictionary.model.WordEvent;

public final class ResultClickListener implements View.OnClickListener {
    public final WordEvent event;

    public ResultClickListener(WordEvent event) {
        this.event = event;
    }

    @Override
    public final void onClick(View it) {
        event.action.invoke();
    }
}
