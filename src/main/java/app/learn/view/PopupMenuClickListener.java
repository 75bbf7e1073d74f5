/*
 * Click handler that opens a popup menu anchored to the tapped view, holding a single don't-learn
 * item. Choosing that item reports onSkip through MenuItemClickForwarder. A new menu is built on
 * every click, so nothing carries over between taps.
 */
package app.learn.view;

import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.PopupMenu;

import app.feature.learn.ViewExtensionsKt;
import app.learn.binding.WordCardBinding;
import ru.dravalia.vocup.R;

public final class PopupMenuClickListener implements View.OnClickListener {
    public PopupMenuClickListener(WordCardBinding cardBinding, LearnCardController controller) {
        card = cardBinding;
        owner = controller;
    }

    public final WordCardBinding card;
    public final LearnCardController owner;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.card, "$this_renderTask");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // The context comes from the card binding, while the tapped view is the anchor the popup
        // is placed against.
        PopupMenu popup = new PopupMenu(ViewExtensionsKt.getContext(this.card), view);
        MenuItem item = popup.getMenu().add(R.string.dont_learn);
        Intrinsics.checkNotNullExpressionValue(item, "menu.add(R.string.dont_learn)");
        item.setOnMenuItemClickListener(new MenuItemClickForwarder(this.owner));
        // Show the popup; it needs an anchor view to be shown
        popup.show();
    }
}
