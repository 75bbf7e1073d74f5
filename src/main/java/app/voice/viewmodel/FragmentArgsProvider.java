/*
 * Lazily yields the DictModel held by the fragment's WordListViewModel. The fragment is used as
 * the view model store owner, so repeated calls from the same fragment reach the same view model.
 * No qualifier or parameters are passed.
 */
package app.voice.viewmodel;

import androidx.fragment.app.Fragment;

import app.dictionary.model.DictModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class FragmentArgsProvider extends Lambda<DictModel> implements Function0<DictModel> {
    public final Fragment fragment;

    public FragmentArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public DictModel invoke() {
        return ((WordListViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.fragment, null, Reflection.getOrCreateKotlinClass(WordListViewModel.class), null)).model;
    }
}
