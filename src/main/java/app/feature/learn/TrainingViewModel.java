/*
 * ViewModel for the training screen that wraps a LearnModelImp built from the initial word ids and
 * the openFirst flag. The constructor pulls WordRepository, SettingsStore and the LearnModel
 * single from Koin. It also gives the model this view model's coroutine scope, which Android
 * cancels when the view model is cleared. Outside code reaches the screen logic only through the
 * interactor field.
 */
package app.feature.learn;

import java.util.List;

import app.dict.api.WordRepository;
import app.learn.model.LearnModel;
import app.learn.model.LearnModelImp;
import app.learn.model.LearnScreenContract;
import app.settings.SettingsStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TrainingViewModel extends ViewModel implements KoinComponent {

    /**
     * Set once in the constructor; TrainingWordsProvider returns it as the screen's contract.
     */
    public final LearnScreenContract interactor;

    public TrainingViewModel(List<Long> initialWordIds, boolean openFirst) {
        // A null list throws here, before any dependency is resolved. SavedTrainingArgsWords
        // supplies an empty list when no args are present.
        Intrinsics.checkNotNullParameter(initialWordIds, "initialWordIds");

        // Dependencies come from the component's own scope if it has one, otherwise from the root scope
        boolean hasOwnScope = (Object) this instanceof KoinScopeComponent;
        this.interactor = new LearnModelImp(initialWordIds, openFirst, ViewModelKt.getViewModelScope(this),
                (WordRepository) (hasOwnScope ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null),
                (SettingsStore) (hasOwnScope ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null),
                (LearnModel) (hasOwnScope ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(LearnModel.class), null, null));
    }

    @Override
    public Koin getKoin() {
        // Uses the default Koin instance behind KoinComponent for the lookups in the constructor.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
