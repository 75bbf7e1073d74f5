/*
 * Toolbar menu click handler whose action code picks the callback on a ListToolbarController. Code
 * 0 calls onAddAll and code 1 calls onRemoveAll, and both report the click as handled.
 */
package app.addword.importing;

import android.view.MenuItem;

public final class ListMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final int action;
    public final Object controller;

    public ListMenuClickListener(int action, Object controller) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (action) {
            case 0:
                ((ListToolbarController) controller).callback.onAddAll();
                return true;
            case 1:
                ((ListToolbarController) controller).callback.onRemoveAll();
                return true;
            default:
                // Any other action code ends here; throw null raises a NullPointerException.
                throw null;
        }
    }
}
