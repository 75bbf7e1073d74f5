package app.learn.view;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.learn.binding.WordCardBinding;
import app.learn.model.LearnScreenContract;
import kotlin.jvm.internal.Intrinsics;
import ru.dravalia.vocup.data.api.Word;

public final class CardAnswerClickListener implements View.OnClickListener {
    public CardAnswerClickListener(LearnCardController controller, LearnScreenContract.LearnEvent.Task state, WordCardBinding renderTask) {
        owner = controller;
        this.task = state;
        this.renderTask = renderTask;
    }

    public final LearnCardController owner;
    public final LearnScreenContract.LearnEvent.Task task;
    public final WordCardBinding renderTask;

    /**
     * Reports onPronounce, not an answer, for the word of the task captured at construction.
     */
    @Override
    public void onClick(View view) {
        LearnCardController learnCardController = this.owner;
        LearnScreenContract.LearnEvent.Task task = this.task;
        WordCardBinding wordCardBinding = this.renderTask;
        Intrinsics.checkNotNullParameter(learnCardController, "this$0");
        Intrinsics.checkNotNullParameter(task, "$state");
        Intrinsics.checkNotNullParameter(wordCardBinding, "$this_renderAnswer");
        LearnCardController.LearnCardListener learnCardListener = learnCardController.listener;
        Word word = task.word;
        MaterialCardView materialCardView = wordCardBinding.root;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "root");
        // The card root view from the binding is passed, not the clicked view.
        learnCardListener.onPronounce(word, materialCardView);
    }
}
