package app.dict.ui;

import android.view.View;

/**
 * Runs the given undo action when the view is clicked.
 */
public final class UndoClickListener implements View.OnClickListener {
	public final n.v.b.a undoAction;

	public UndoClickListener(n.v.b.a undoAction) {
		this.undoAction = undoAction;
	}

	@Override
	public final void onClick(View it) {
		n.v.b.a undo = this.undoAction;
		undo.f();
	}
}
