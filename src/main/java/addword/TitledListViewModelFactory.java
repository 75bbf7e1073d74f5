package addword;

import java.util.List;

import n.v.b.p_2;
import n.v.c.z;

import p.a.c.n.a;

public final class TitledListViewModelFactory extends n.v.c.n_2 implements p_2 {

    public static final TitledListViewModelFactory INSTANCE = new TitledListViewModelFactory();

    public TitledListViewModelFactory() {
        super(2);
    }

    @Override
    public Object q(Object $this$viewModel, Object $dstr$title$list) {
        a scope = (a) $this$viewModel;
        p.a.c.k.a params = (p.a.c.k.a) $dstr$title$list;
        n.v.c.m_2.e(scope, "$this$viewModel");
        n.v.c.m_2.e(params, "$dstr$title$list");
        // Parameters are read by position: index 0 must hold the title String and index 1 the
        // List. Swapping them fails the casts.
        String title = (String) params.a(0, z.a(String.class));
        List<String> list = (List<String>) params.a(1, z.a(List.class));
        return new TitledListViewModel(title, list);
    }
}
