/*
 * Lazily supplies the store for an AddListFragment. invoke() reads the fragment's Parcelable Args
 * from its arguments bundle and passes the title and list to a TitledListStoreProvider. It then
 * asks Koin for the TitledListViewModel owned by the fragment and returns that view model's store
 * field.
 */
package addword;

import android.os.Bundle;

import addword.AddListFragment;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class ListArgsProvider extends Lambda implements Function0 {

    public final AddListFragment fragment;

    public ListArgsProvider(AddListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = fragment.requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
        // The Args entry is stored under the fully qualified name of AddListFragment.Args. If the
        // entry is missing, the next line throws IllegalArgumentException.
        AddListFragment.Args args = bundle.getParcelable(AddListFragment.Args.class.getName());
        if (args == null) throw new IllegalArgumentException("Required value was null.".toString());
        String title = args.getTitle();
        List<String> list = args.getList();
        TitledListStoreProvider storeProvider = new TitledListStoreProvider(title, list);
        // The parameters lambda is only used when a new view model has to be created. A view model
        // already held in the fragment's ViewModelStore is returned as is.
        return ((TitledListViewModel) ViewModelStoreOwnerExtKt.getViewModel(fragment, null,
            Reflection.getOrCreateKotlinClass(TitledListViewModel.class), storeProvider)).store;
    }
}
