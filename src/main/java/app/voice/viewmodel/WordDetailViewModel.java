package app.voice.viewmodel;

import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.dictionary.model.WordModel;
import app.dictionary.model.WordModelImp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class WordDetailViewModel extends ViewModel implements KoinComponent {
    /**
     * Read by WordDetailProvider, which returns this model to the fragment.
     */
    public final WordModel model;

    /**
     * wordId is the word id from WordViewModelDefinition. Both repositories are resolved once, here,
     * and kept in the final model.
     */
    public WordDetailViewModel(long wordId) {
        boolean hasOwnScope;
        // Dependencies come from the component's own scope if it has one, else from the root scope.
        this.model = new WordModelImp(wordId,
                (WordRepository) ((hasOwnScope = (Object) this instanceof KoinScopeComponent) ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null),
                (WordsRepository) (hasOwnScope ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(WordsRepository.class), null, null),
                ViewModelKt.getViewModelScope(this));
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
