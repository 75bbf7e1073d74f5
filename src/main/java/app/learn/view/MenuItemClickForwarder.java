/*
 * Menu item handler that reports onSkip to the controller's listener. PopupMenuClickListener
 * attaches it to the don't-learn item.
 */
package app.learn.view;

import android.view.MenuItem;

public final class MenuItemClickForwarder implements MenuItem.OnMenuItemClickListener {
    public MenuItemClickForwarder(LearnCardController controller) {
        this.owner = controller ;
    }

    public final LearnCardController owner;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.owner.listener.onSkip();
        // Returning true marks the item click as handled.
        return true;
    }
}
