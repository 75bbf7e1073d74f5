/*
 * Runs a stored action when its view is clicked; the action's return value is ignored.
 */
package app.dict.ui;

import android.view.View;

public final class UndoClickListener implements View.OnClickListener {
	public final kotlin.jvm.functions.Function0 undoAction;

	public UndoClickListener(kotlin.jvm.functions.Function0 undoAction) {
		this.undoAction = undoAction;
	}

	@Override
	public final void onClick(View it) {
		this.undoAction.invoke();
	}
}
