package addword;

import n.v.b.a;
import n.v.c.z;

public final class WordsStoreProvider extends n.v.c.n_2 implements a {

    public final AddWordFragment owner;

    public WordsStoreProvider(AddWordFragment owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Each call looks the WordsViewModel up through the owning fragment and returns only its
     * store.
     */
    @Override
    public Object f() {
        return ((WordsViewModel) m.c.a.c.a.J0(owner, null,
            z.a(WordsViewModel.class), null)).store;
    }
}
