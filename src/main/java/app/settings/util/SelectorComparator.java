package app.settings.util;

/**
 * Runs selector once on each item and passes both results on, so each comparison calls selector
 * twice.
 */
public final class SelectorComparator extends n.v.c.n_2 implements n.v.b.p_2 {
    public final n.v.b.l_2 selector;

    public SelectorComparator(n.v.b.l_2 selector) {
        super(/* arity = */ 2);
        this.selector = selector;
    }

    @Override
    public Object q(Object oneItem, Object otherItem) {
        return n.v.c.m_2.a(selector.t(oneItem), selector.t(otherItem));
    }
}
