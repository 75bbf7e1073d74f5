package app.addword.importing;

import app.addword.model.TransItem;

public final class WordItemDiffKeyFunction extends n.v.c.n_2 implements n.v.b.l_2 {

    public static final WordItemDiffKeyFunction INSTANCE = new WordItemDiffKeyFunction();

    public WordItemDiffKeyFunction() {
        super(1);
    }

    @Override
    public Object t(Object sequence) {
        TransItem $this$diffBy = (TransItem) sequence;
        n.v.c.m_2.e($this$diffBy, "$this$diffBy");
        return $this$diffBy.text;
    }
}
