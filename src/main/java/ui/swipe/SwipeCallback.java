package ui.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drag callback that lets items be reordered.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final Function1<RecyclerView.ViewHolder, Boolean> canDrag;
    public final Function2<Integer, Integer, Unit> onItemMoved;
    public final Function0<Unit>    onDragEnd;
    public       boolean         isDragging;
    public       boolean         isMoved;

    /**
     * Creates a callback that allows items to be dragged.
     *
     * @param canDrag     whether the given item can be dragged
     * @param onItemMoved receives the positions of an item that was moved
     * @param onDragEnd   called when a drag that moved items has ended
     * @param dragDirs    directions in which items can be dragged
     */
    public SwipeCallback(Function1<? super RecyclerView.ViewHolder, Boolean> canDrag,
                         Function2<? super Integer, ? super Integer, Unit> onItemMoved,
                         Function0<Unit> onDragEnd, int dragDirs) {
        // dragDirs goes first; the second argument is fixed at 0.
        super(dragDirs, 0);
        // Unchecked casts narrow the wildcard types to the field types.
        this.canDrag = (Function1<RecyclerView.ViewHolder, Boolean>) canDrag;
        this.onItemMoved = (Function2<Integer, Integer, Unit>) onItemMoved;
        this.onDragEnd = onDragEnd;
    }

    public void clearView(RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // onDragEnd fires only when a drag began and moved at least one item. Both flags are then
        // reset, so the next drag starts fresh.
        if (isDragging) {
            if (isMoved) {
                onDragEnd.invoke();
            }

            isMoved = isDragging = false;
        }

        // Clears the selected state that onSelectedChanged() set when the drag began.
        viewHolder.itemView.setSelected(false);
        super.clearView(recyclerView, viewHolder);
    }

    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Same actionState value that onSelectedChanged() treats as the start of a drag.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Keep the dragged item inside the list bounds
            View itemView = viewHolder.itemView;
            float curY = itemView.getY();
            float minY = 0.0F;
            // Keeps the item's bottom edge inside the list; for example, a list height of 800 and
            // an item height of 100 give maxY 700.
            float maxY = (float) recyclerView.getHeight() - itemView.getHeight();
            // When the item is taller than the list, the range is empty and this throws.
            if (minY > maxY) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxY + " is less than minimum " + minY + '.');
            } else {
                if (curY < minY) {
                    curY = minY;
                } else if (curY > maxY) {
                    curY = maxY;
                }
                itemView.setY(curY);
            }
        }
    }

    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(vh, "vh");
        Intrinsics.checkNotNullParameter(target, "target");
        // Both the dragged item and the target must pass canDrag; otherwise the move is refused
        // and nothing is reported.
        boolean canDragHolder = canDrag.invoke(vh).booleanValue();
        boolean result = false;
        if (canDragHolder && canDrag.invoke(target).booleanValue()) {
            // Set before reporting, so that clearView() later calls onDragEnd for this drag.
            isMoved = true;
            onItemMoved.invoke(vh.getBindingAdapterPosition(), target.getBindingAdapterPosition());
            result = true;
        }

        return result;
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Marks the drag start for clearView(); the flag is set even when viewHolder is null.
            isDragging = true;
            if (viewHolder != null) {
                viewHolder.itemView.setSelected(true);
            }
        }

    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public int getDragDirs(RecyclerView recyclerView,
                 RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Returns 0, allowing no movement, when the position is -1 or canDrag rejects the holder.
        return viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && canDrag.invoke(viewHolder).booleanValue()
                ? super.getDragDirs(recyclerView, viewHolder) : 0;
    }
}
