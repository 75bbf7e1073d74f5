package app.voice.viewmodel;

import n.q_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.j.a;

public final class ModuleDefinition extends n_2 implements n.v.b.l_2 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    // Registers both view model factories in the module.
    @Override
    public Object t(Object o) {
        a module = (a) o;
        m_2.e(module, "$this$module");
        ListViewModelDefinition listDefinition = ListViewModelDefinition.INSTANCE;
        p.a.c.f.d listOptions = module.a(false, false);
        p.a.c.l.a listScope = module.c_3;
        n.s.h emptyTypes = n.s.h.f;
        // Both beans use the Factory kind and an empty set of secondary types, so only the primary
        // class is bound.
        p.a.c.f.c kind = p.a.c.f.c.Factory;
        p.a.c.f.a listBean = new p.a.c.f.a<>(listScope, z.a(WordListViewModel.class), null, listDefinition, kind, emptyTypes, listOptions, null, 128);
        m.c.a.c.a.m(module.f, listBean);
        m.c.a.c.a.O1(listBean);
        WordViewModelDefinition wordDefinition = WordViewModelDefinition.INSTANCE;
        p.a.c.f.d wordOptions = module.a(false, false);
        p.a.c.l.a wordScope = module.c_3;
        // Bound to WordDetailViewModel, whose factory needs the word id passed as a parameter.
        p.a.c.f.a wordBean = new p.a.c.f.a<>(wordScope, z.a(WordDetailViewModel.class), null, wordDefinition, kind, emptyTypes, wordOptions, null, 128);
        m.c.a.c.a.m(module.f, wordBean);
        m.c.a.c.a.O1(wordBean);
        return q_2.a;
    }
}
