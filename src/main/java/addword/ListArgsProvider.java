package addword;

import android.os.Bundle;

import addword.AddListFragment;
import java.util.List;

import n.v.b.a;
import n.v.c.z;

public final class ListArgsProvider extends n.v.c.n_2 implements a {

    public final AddListFragment fragment;

    public ListArgsProvider(AddListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object f() {
        Bundle bundle = fragment.A0();
        n.v.c.m_2.d(bundle, "requireArguments()");
        // Args are stored under the class name of AddListFragment.Args. A fragment started without
        // them fails here with IllegalArgumentException.
        AddListFragment.Args args = bundle.getParcelable(AddListFragment.Args.class.getName());
        if (args == null) throw new IllegalArgumentException("Required value was null.".toString());
        String title = args.title;
        List<String> list = args.list;
        // The title and list taken from the arguments reach the view model through this provider.
        TitledListStoreProvider storeProvider = new TitledListStoreProvider(title, list);
        return ((TitledListViewModel) m.c.a.c.a.J0(fragment, null,
            z.a(TitledListViewModel.class), storeProvider)).store;
    }
}
