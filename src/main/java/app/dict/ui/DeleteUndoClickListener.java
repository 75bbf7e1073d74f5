package app.dict.ui;

import android.view.View;

import app.dictionary.model.DeleteEvent;

public final class DeleteUndoClickListener implements View.OnClickListener {
    public final DeleteEvent event;

    public DeleteUndoClickListener(DeleteEvent event) {
        this.event = event;
    }

    @Override
    public final void onClick(View it) {
        // Runs the delete event's own action. Which view was clicked does not matter.
        event.action.invoke();
    }
}
