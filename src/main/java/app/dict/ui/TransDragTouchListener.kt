/*
 * Starts a drag of the row through the word view's drag helper as soon as its handle is pressed.
 */
package app.dict.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Touching a translation's handle starts dragging its row. */
class TransDragTouchListener(
    private val wordView: WordView,
    private val holder: RecyclerView.ViewHolder
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            wordView.dragTouchHelper.startDrag(holder)
        }
        // Returning false leaves the event to the view, so clicks still register.
        return false
    }
}
