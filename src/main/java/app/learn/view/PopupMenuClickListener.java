package app.learn.view;

import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import l.b.i.r0;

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
        r0 popup = new r0(ViewExtensionsKt.getRootContext(wordCardBinding), view);
        MenuItem item = popup.b.add(R.string.dont_learn);
        Intrinsics.checkNotNullExpressionValue(item, "menu.add(R.string.dont_learn)");
        item.setOnMenuItemClickListener(new MenuItemClickForwarder(learnCardController));
        // Show the popup; it needs an anchor view to be shown
        if (!popup.c.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
