package app.dict.ui;

import android.view.View;

import app.dictionary.model.SearchResult;

public final class SecondaryResultClickListener implements View.OnClickListener {
    public final SearchResult event;

    public SecondaryResultClickListener(SearchResult event) {
        this.event = event;
    }

    @Override
    public final void onClick(View it) {
        // Runs the delete event's own action. Which view was clicked does not matter.
        event.action.invoke();
    }
}
