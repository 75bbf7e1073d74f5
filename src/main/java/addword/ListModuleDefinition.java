package addword;

import n.v.c.z;

public final class ListModuleDefinition extends n.v.c.n_2 implements n.v.b.l_2 {

    public static final ListModuleDefinition INSTANCE = new ListModuleDefinition();

    public ListModuleDefinition() {
        super(1);
    }

    /**
     * Both view models are registered with the Factory kind, each with its own options. A new view
     * model needs the same three steps: build the definition, pass it to m, then pass it to O1.
     */
    @Override
    public Object t(Object $this$module) {
        p.a.c.j.a module = (p.a.c.j.a) $this$module;
        n.v.c.m_2.e(module, "$this$module");
        WordsViewModelFactory wordsFactory = WordsViewModelFactory.INSTANCE;
        p.a.c.f.d options = module.a(false, false);
        p.a.c.f.a definition = new p.a.c.f.a<>(module.c_3, z.a(WordsViewModel.class), null, wordsFactory,
            p.a.c.f.c.Factory, n.s.h.f, options, null, 128);
        m.c.a.c.a.m(module.f, definition);
        m.c.a.c.a.O1(definition);

        TitledListViewModelFactory titledFactory = TitledListViewModelFactory.INSTANCE;
        p.a.c.f.d options2 = module.a(false, false);
        p.a.c.f.a definition2 = new p.a.c.f.a<>(module.c_3, z.a(TitledListViewModel.class), null, titledFactory,
            p.a.c.f.c.Factory, n.s.h.f, options2, null, 128);
        m.c.a.c.a.m(module.f, definition2);
        m.c.a.c.a.O1(definition2);

        return n.q_2.a;
    }
}
