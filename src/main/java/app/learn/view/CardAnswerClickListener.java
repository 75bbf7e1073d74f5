/*
 * Click handler for the word card in its answer state. It opens the word's details through the
 * controller's listener, passing the card's root view along with the word.
 */
package app.learn.view;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.learn.binding.WordCardBinding;
import app.learn.model.LearnScreenContract;
import kotlin.jvm.internal.Intrinsics;
import ru.dravalia.vocup.data.api.Word;

public final class CardAnswerClickListener implements View.OnClickListener {
    public CardAnswerClickListener(LearnCardController controller, LearnScreenContract.LearnEvent.Task task, WordCardBinding card) {
        owner = controller;
        this.task = task;
        this.card = card;
    }

    public final LearnCardController owner;
    public final LearnScreenContract.LearnEvent.Task task;
    public final WordCardBinding card;

    /**
     * Reports onOpenWord, not an answer, for the word of the task captured at construction.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.task, "$state");
        Intrinsics.checkNotNullParameter(this.card, "$this_renderAnswer");
        // The listener is read from the controller at click time, not captured when this handler
        // is built.
        LearnCardController.LearnCardListener learnCardListener = this.owner.listener;
        Word word = this.task.word;
        MaterialCardView materialCardView = this.card.root;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "root");
        // The root card view goes with the word, as the view the tap came from.
        learnCardListener.onOpenWord(word, materialCardView);
    }
}
