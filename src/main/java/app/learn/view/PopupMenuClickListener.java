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
        renderTask = cardBinding;
        owner = controller;
    }

    public final WordCardBinding renderTask;
    public final LearnCardController owner;

    /**
     * Builds a new popup on every click, anchored to the clicked view, with a single dont_learn
     * item that forwards to onSkip.
     */
    @Override
    public void onClick(View view) {
        WordCardBinding wordCardBinding = this.renderTask;
        LearnCardController learnCardController = this.owner;
        Intrinsics.checkNotNullParameter(wordCardBinding, "$this_renderTask");
        Intrinsics.checkNotNullParameter(learnCardController, "this$0");
        // The context comes from the card binding's root, not from the clicked view.
        PopupMenu popup = new PopupMenu(ViewExtensionsKt.getContext(wordCardBinding), view);
        MenuItem item = popup.getMenu().add(R.string.dont_learn);
        Intrinsics.checkNotNullExpressionValue(item, "menu.add(R.string.dont_learn)");
        item.setOnMenuItemClickListener(new MenuItemClickForwarder(learnCardController));
        // Show the popup; it needs an anchor view to be shown
        popup.show();
    }
}
