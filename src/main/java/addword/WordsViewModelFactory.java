package addword;

import n.v.b.p_2;
import p.a.c.n.a;

public final class WordsViewModelFactory extends n.v.c.n_2 implements p_2 {

    public static final WordsViewModelFactory INSTANCE = new WordsViewModelFactory();

    public WordsViewModelFactory() {
        super(2);
    }

    @Override
    public Object q(Object $this$viewModel, Object it) {
        a scope = (a) $this$viewModel;
        p.a.c.k.a params = (p.a.c.k.a) it;
        n.v.c.m_2.e(scope, "$this$viewModel");
        n.v.c.m_2.e(params, "it");
        return new WordsViewModel();
    }
}
