package app.settings.util;

/**
 * Returns true for any pair, nulls included; instance is shared because it holds no state.
 */
public final class AlwaysTrueFunction extends n.v.c.n_2 implements n.v.b.p_2 {
    public static final AlwaysTrueFunction instance = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(/* arity = */ 2);
    }

    @Override
    public Object q(Object __, Object ___) {
        return true;
    }
}
