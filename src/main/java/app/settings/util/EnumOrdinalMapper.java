package app.settings.util;

/**
 * Stored numbers follow declaration order, so reordering enum constants changes what they mean.
 */
public final class EnumOrdinalMapper extends n.v.c.n_2 implements n.v.b.l_2 {
    public static final EnumOrdinalMapper instance = new EnumOrdinalMapper();

    public EnumOrdinalMapper() {
        super(/* arity = */ 1);
    }

    @Override
    public Object t(Object argument) {
        Enum value = (Enum) argument;
        n.v.c.m_2.e(value, "it");
        return value.ordinal();
    }
}
