package ui.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l.p.c.t;

import n.q_2;
import n.v.b.l_2;
import n.v.b.p_2;
import n.v.c.m_2;

/**
 * Drag callback that lets items be reordered.
 */
public final class SwipeCallback extends t.g {

    public final l_2<RecyclerView.ViewHolder, Boolean> canDrag;
    public final p_2<Integer, Integer, q_2> onItemMoved;
    public final n.v.b.a<q_2>    onDragEnd;
    public       boolean         isSwiping;
    public       boolean         isMoved;

    /**
     * Creates a callback that allows items to be dragged.
     *
     * @param canDrag     whether the given item can be dragged
     * @param onItemMoved receives the positions of an item that was moved
     * @param onDragEnd   called when a drag that moved items has ended
     * @param dragDirs    directions in which items can be dragged
     */
    public SwipeCallback(l_2<? super RecyclerView.ViewHolder, Boolean> canDrag,
                         p_2<? super Integer, ? super Integer, q_2> onItemMoved,
                         n.v.b.a<q_2> onDragEnd, int dragDirs) {
        // dragDirs goes first; the second argument is fixed at 0.
        super(dragDirs, 0);
        // Unchecked casts narrow the wildcard types to the field types.
        this.canDrag = (l_2<RecyclerView.ViewHolder, Boolean>) canDrag;
        this.onItemMoved = (p_2<Integer, Integer, q_2>) onItemMoved;
        this.onDragEnd = onDragEnd;
    }

    public void a(RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder) {
        m_2.e(recyclerView, "recyclerView");
        m_2.e(viewHolder, "viewHolder");
        // onDragEnd fires only when a drag began and moved at least one item. Both flags are then
        // reset, so the next drag starts fresh.
        if (isSwiping) {
            if (isMoved) {
                onDragEnd.f();
            }

            isMoved = isSwiping = false;
        }

        // Clears the selected state that i() set when the drag began.
        viewHolder.itemView.setSelected(false);
        super.a(recyclerView, viewHolder);
    }

    public void g(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        m_2.e(c, "c");
        m_2.e(recyclerView, "recyclerView");
        m_2.e(viewHolder, "viewHolder");
        super.g(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Same actionState value that i() treats as the start of a drag.
        if (actionState == 2) {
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

    public boolean h(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder target) {
        m_2.e(rv, "rv");
        m_2.e(vh, "vh");
        m_2.e(target, "target");
        // Both the dragged item and the target must pass canDrag; otherwise the move is refused
        // and nothing is reported.
        boolean canDragHolder = canDrag.t(vh).booleanValue();
        boolean result = false;
        if (canDragHolder && canDrag.t(target).booleanValue()) {
            // Set before reporting, so that a() later calls onDragEnd for this drag.
            isMoved = true;
            onItemMoved.q(vh.f(), target.f());
            result = true;
        }

        return result;
    }

    public void i(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == 2) {
            // Marks the drag start for a(); the flag is set even when viewHolder is null.
            isSwiping = true;
            if (viewHolder != null) {
                viewHolder.itemView.setSelected(true);
            }
        }

    }

    public void j(RecyclerView.ViewHolder viewHolder, int direction) {
        m_2.e(viewHolder, "viewHolder");
    }

    public int k(RecyclerView recyclerView,
                 RecyclerView.ViewHolder viewHolder) {
        m_2.e(recyclerView, "recyclerView");
        m_2.e(viewHolder, "viewHolder");
        // Returns 0, allowing no movement, when f() is -1 or canDrag rejects the holder.
        return viewHolder.f() != -1 && canDrag.t(viewHolder).booleanValue()
                ? e : 0;
    }
}
