/*
 * View model that owns an AddListModelImpl for a titled list of words. Its constructor resolves a
 * WordRepository, a SettingsStore and a WordsRepository from Koin and hands the model
 * viewModelScope, so the model's coroutines are cancelled when the view model is cleared. Callers
 * reach the model only through the store field.
 */
package addword;

import app.addword.model.AddListModelImpl;
import app.addword.model.ListItem;
import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.settings.SettingsStore;
import java.util.List;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class TitledListViewModel extends ViewModel implements KoinComponent {

    /**
     * Typed as ListItem. The object behind it is the AddListModelImpl built in the constructor,
     * and it is never replaced.
     */
    public final ListItem store;

    public TitledListViewModel(String title, List<String> list) {
        super();
        // A null title or list throws here, before any dependency is resolved.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(list, "list");
        // When this object is a KoinScopeComponent, all three dependencies come from its own scope;
        // otherwise they come from the root scope.
        boolean isScopeComponent = (Object) this instanceof KoinScopeComponent;
        AddListModelImpl model;
        model = new AddListModelImpl(title, list,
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
        // Returns Koin's global instance, so Koin must be started before this view model is
        // constructed.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
