/*
 * Handles a menu click that moves one list entry up (kind 0) or down (kind 1). It reorders a
 * mutable copy of the list and passes that copy to the owning WordView's callback through
 * saveTransOrder.
 */
package unnamed;

import android.view.MenuItem;

import app.dict.ui.WordView;

import java.util.ArrayList;
import java.util.List;

public final class MoveItemListener implements MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final int position;
    public final Object owner;
    public final Object list;

    public MoveItemListener(int kind, int position, Object owner, Object list) {
        this.kind = kind;
        this.position = position;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        WordView.WordCallbacks cb;
        List orderedList;
        int newPos;
        switch (this.kind) {
            case 0:
                // Move the item one place up.
                cb = ((WordView) this.owner).callback;
                orderedList = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) this.list);
                // Removing first shifts later entries left. For [a, b, c] at position 2, c is
                // inserted at 1, giving [a, c, b]. Position 0 makes add throw
                // IndexOutOfBoundsException.
                newPos = this.position - 1;
                ((ArrayList) orderedList).add(newPos, orderedList.remove(this.position));
                cb.saveTransOrder(orderedList);
                return true;
            case 1:
                // Move the item one place down.
                cb = ((WordView) this.owner).callback;
                orderedList = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) this.list);
                // For [a, b, c] at position 0, a is inserted at 1, giving [b, a, c]. The last
                // position makes add throw IndexOutOfBoundsException.
                newPos = this.position + 1;
                ((ArrayList) orderedList).add(newPos, orderedList.remove(this.position));
                cb.saveTransOrder(orderedList);
                return true;
        }
        throw null;
    }

}
