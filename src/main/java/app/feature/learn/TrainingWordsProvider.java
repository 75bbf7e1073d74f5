package app.feature.learn;

import app.learn.model.LearnScreenContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TrainingWordsProvider extends Lambda<LearnScreenContract> implements Function0<LearnScreenContract> {

    public final LearnFragment owner;

    public TrainingWordsProvider(LearnFragment owner) {
        super(0);

        this.owner = owner;
    }

    /**
     * Passes the owner, the TrainingViewModel class and a new saved-args supplier to J0, then
     * returns only the resulting view model's interactor.
     */
    @Override
    public LearnScreenContract invoke() {
        SavedTrainingArgsWords argsProvider = new SavedTrainingArgsWords(this.owner);
        return ((TrainingViewModel) m.c.a.c.a.J0(this.owner, null, Reflection.getOrCreateKotlinClass(TrainingViewModel.class), argsProvider)).interactor;
    }

}
