package app.settings.util;

/**
 * Returns value for any key; an argument that is not a String fails the cast.
 */
public final class ConstantLongFunction extends n.v.c.n_2 implements n.v.b.l_2 {
    public final long value;

    public ConstantLongFunction(long value) {
        super(/* arity = */ 1);
        this.value = value;
    }

    @Override
    public Object t(Object it) {
        n.v.c.m_2.e((String) it, "it");
        return value;
    }
}
