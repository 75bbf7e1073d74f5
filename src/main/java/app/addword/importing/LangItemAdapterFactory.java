package app.addword.importing;

import android.view.ViewGroup;

public final class LangItemAdapterFactory extends n.v.c.n_2 implements n.v.b.p_2 {

    public static final LangItemAdapterFactory INSTANCE = new LangItemAdapterFactory();

    public LangItemAdapterFactory() {
        super(2);
    }

    @Override
    public Object q(Object parent, Object layout) {
        ViewGroup parent2 = (ViewGroup) parent;
        return m.a.b.a.a.b(parent2, "parent", ((Number) layout).intValue(), parent2, false,
            "LayoutInflater.from(pare\u2026          false\n        )");
    }
}
