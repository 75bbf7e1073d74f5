package app.feature.learn;

import app.learn.model.LearnScreenContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class TrainingWordsProvider extends Lambda<LearnScreenContract> implements Function0<LearnScreenContract> {

    public final LearnFragment owner;

    public TrainingWordsProvider(LearnFragment owner) {
        super(0);

        this.owner = owner;
    }

    /**
     * Passes the owner, the TrainingViewModel class and a new saved-args supplier to getViewModel, then
     * returns only the resulting view model's interactor.
     */
    @Override
    public LearnScreenContract invoke() {
        SavedTrainingArgsWords argsProvider = new SavedTrainingArgsWords(this.owner);
        return ((TrainingViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(TrainingViewModel.class), argsProvider)).interactor;
    }

}
