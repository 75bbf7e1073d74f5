/*
 * A view model that owns a DictModel. The model is built from two repositories resolved through
 * Koin and from the view model's coroutine scope. Because the model is created in the constructor,
 * it lives as long as this view model. Work started in that scope is cancelled when the view model
 * is cleared.
 */
package app.voice.viewmodel;

import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.dictionary.model.DictModel;
import app.dictionary.model.DictModelImp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class WordListViewModel extends ViewModel implements KoinComponent {
    public final DictModel model;

    /**
     * Koin must already be started, since both repositories are fetched here. A missing definition
     * makes construction fail.
     */
    public WordListViewModel() {
        boolean hasOwnScope;
        // Dependencies come from the component's own scope if it has one, else from the root scope.
        this.model = new DictModelImp((WordRepository) ((hasOwnScope = (Object) this instanceof KoinScopeComponent)
                ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null),
                (WordsRepository) (hasOwnScope ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(WordsRepository.class), null, null),
                ViewModelKt.getViewModelScope(this));
    }

    /**
     * Returns the global Koin instance through the interface's default implementation.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
