package app.voice.viewmodel;

import l.l.b.m_2;

import n.v.b.a;
import n.v.c.n_2;
import n.v.c.z;

public final class FragmentArgsProvider extends n_2 implements a {
    public final m_2 $this_sharedViewModel;

    public FragmentArgsProvider(m_2 fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public Object f() {
        // Looks up the WordListViewModel for this fragment and returns its DictModel, not the view
        // model.
        return ((WordListViewModel) m.c.a.c.a.J0(this.$this_sharedViewModel, null, z.a(WordListViewModel.class), null)).repository;
    }
}
