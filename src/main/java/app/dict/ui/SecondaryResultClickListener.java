package app.dict.ui;

import android.view.View;

import app.dictionary.model.SearchResult;

public final class SecondaryResultClickListener implements View.OnClickListener {
    public final SearchResult result;

    public SecondaryResultClickListener(SearchResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(View it) {
        // Runs the search result's own action. Which view was clicked does not matter.
        result.action.invoke();
    }
}
