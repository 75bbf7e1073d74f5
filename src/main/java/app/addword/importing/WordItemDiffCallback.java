package app.addword.importing;

import app.addword.model.ListEntry;
import java.util.List;

public final class WordItemDiffCallback extends n.v.c.n_2 implements n.v.b.q_2 {

    public static final WordItemDiffCallback INSTANCE = new WordItemDiffCallback();

    public WordItemDiffCallback() {
        super(3);
    }

    @Override
    public Object p(Object item, Object $noName_1, Object $noName_2) {
        List list = (List) $noName_1;
        ((Number) $noName_2).intValue();
        n.v.c.m_2.f(list, "<anonymous parameter 1>");
        return item instanceof ListEntry.SavedEntry;
    }
}
