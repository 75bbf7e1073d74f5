package app.voice.viewmodel;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class WordViewModelDefinition extends n_2 implements p_2 {
    public static final WordViewModelDefinition INSTANCE = new WordViewModelDefinition();

    public WordViewModelDefinition() {
        super(2);
    }

    @Override
    public Object q(Object o, Object o1) {
        a scope = (a) o;
        p.a.c.k.a params = (p.a.c.k.a) o1;
        m_2.e(scope, "$this$viewModel");
        m_2.e(params, "$dstr$wordId");
        // Parameter 0 is read as a Long word id and unboxed. ArgsProvider supplies this id.
        return new WordDetailViewModel(((Number) params.a(0, z.a(Long.class))).longValue());
    }
}
