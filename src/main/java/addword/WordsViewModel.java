/*
 * View model that owns an AddWordModelImpl, exposed through the store field as an EditableItem.
 * Its constructor resolves a WordRepository, a SettingsStore and a WordsRepository from Koin. It
 * also passes viewModelScope, so the model's coroutine work ends when the view model is cleared.
 * The constructor takes no arguments, which matches WordsViewModelFactory ignoring its parameters.
 */
package addword;

import app.addword.model.AddWordModelImpl;
import app.addword.model.EditableItem;
import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.settings.SettingsStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class WordsViewModel extends ViewModel implements KoinComponent {

    /**
     * Assigned once in the constructor and never replaced, so repeated reads through the same view
     * model return the same model.
     */
    public final EditableItem store;

    public WordsViewModel() {
        // All three dependencies come from this object's own scope when it is a
        // KoinScopeComponent; otherwise they come from the root scope.
        boolean isScopeComponent = (Object) this instanceof KoinScopeComponent;
        AddWordModelImpl model;
        model = new AddWordModelImpl(
            (WordRepository) (isScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null),
            (SettingsStore) (isScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null),
            (WordsRepository) (isScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(WordsRepository.class), null, null),
            ViewModelKt.getViewModelScope(this));
        store = model;
    }

    @Override
    public Koin getKoin() {
        // Resolves to Koin's global instance, so Koin must be started before this constructor
        // runs.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
