package app.voice.viewmodel;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;

import p.a.c.n.a;

public final class ListViewModelDefinition extends n_2 implements p_2 {
    public static final ListViewModelDefinition INSTANCE = new ListViewModelDefinition();

    public ListViewModelDefinition() {
        super(2);
    }

    /**
     * Ignores the scope and the parameters and returns a new WordListViewModel on every call.
     */
    @Override
    public Object q(Object o, Object o1) {
        a scope = (a) o;
        p.a.c.k.a params = (p.a.c.k.a) o1;
        m_2.e(scope, "$this$viewModel");
        m_2.e(params, "it");
        return new WordListViewModel();
    }
}
