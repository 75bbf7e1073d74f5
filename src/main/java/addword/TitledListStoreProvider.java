package addword;

import java.util.List;

import n.v.b.a;

/**
 * Keeps the title and list it was built with, and hands both to v1 on every f() call.
 */
public final class TitledListStoreProvider extends n.v.c.n_2 implements a {

    public final String title;
    public final List<String> list;

    public TitledListStoreProvider(String title, List<String> list) {
        super(0);
        this.title = title;
        this.list = list;
    }

    @Override
    public Object f() {
        return m.c.a.c.a.v1(title, list);
    }
}
