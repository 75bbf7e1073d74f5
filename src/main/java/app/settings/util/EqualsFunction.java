package app.settings.util;

/**
 * Stateless two-argument function; use the shared instance rather than creating new ones.
 */
public final class EqualsFunction extends n.v.c.n_2 implements n.v.b.p_2 {
    public static final EqualsFunction instance = new EqualsFunction();

    public EqualsFunction() {
        super(/* arity = */ 2);
    }

    @Override
    public Object q(Object oneItem, Object otherItem) {
        return n.v.c.m_2.a(oneItem, otherItem);
    }
}
