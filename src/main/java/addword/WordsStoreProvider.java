/*
 * Lazily supplies the store of the WordsViewModel held by an AddWordFragment. invoke() asks Koin
 * for the view model owned by that fragment, passing no parameters, and returns its store field.
 */
package addword;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class WordsStoreProvider extends Lambda implements Function0 {

    public final AddWordFragment owner;

    public WordsStoreProvider(AddWordFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((WordsViewModel) ViewModelStoreOwnerExtKt.getViewModel(owner, null,
            Reflection.getOrCreateKotlinClass(WordsViewModel.class), null)).store;
    }
}
