package unnamed;

import n.v.c.n_2;

import o.c.m.b_2;
import o.c.m.l_2;
import o.c.m.m_2;

/**
 * f() takes no arguments. arity only selects which of the five classes' b field is returned.
 */
public final class ProviderLambda extends n_2 implements n.v.b.a {

    public static final ProviderLambda zeroArgs = new ProviderLambda(0);
    public static final ProviderLambda oneArg = new ProviderLambda(1);
    public static final ProviderLambda twoArgs = new ProviderLambda(2);
    public static final ProviderLambda threeArgs = new ProviderLambda(3);
    public static final ProviderLambda fourArgs = new ProviderLambda(4);

    public final int arity;

    public ProviderLambda(int arity) {
        super(0);
        this.arity = arity;
    }

    @Override
    public final Object f() {
        switch (arity) {
            case 0: {
                o.c.m.n_2 instance = o.c.m.n_2.a_4;
                return o.c.m.n_2.b;
            }
            case 1: {
                l_2 instance = l_2.a_4;
                return l_2.b;
            }
            case 2: {
                o.c.m.i instance = o.c.m.i.a_4;
                return o.c.m.i.b;
            }
            case 3: {
                m_2 instance = m_2.a_4;
                return m_2.b;
            }
            case 4: {
                b_2 instance = b_2.a_4;
                return b_2.b;
            }
        }
        throw null;
    }

}
