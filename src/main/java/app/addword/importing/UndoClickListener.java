/*
 * Runs the function given at construction each time its view is clicked and discards the
 * function's result.
 */
package app.addword.importing;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class UndoClickListener implements View.OnClickListener {
    public final Function0 undo;

    public UndoClickListener(Function0 undo) {
        this.undo = undo;
    }

    @Override
    public final void onClick(View view) {
        this.undo.invoke();
    }
}
