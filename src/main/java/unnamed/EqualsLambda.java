package unnamed;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;

/**
 * Both kinds return m_2.a(t1, t2) as a Boolean. Either argument may be null, because it is passed
 * through unchanged.
 */
public final class EqualsLambda extends n_2 implements p_2 {

    public static final EqualsLambda identity = new EqualsLambda(0);
    public static final EqualsLambda unused = new EqualsLambda(1);

    public final int kind;

    public EqualsLambda(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object q(Object t1, Object t2) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(m_2.a(t1, t2));
            case 1:
                return Boolean.valueOf(m_2.a(t1, t2));
        }
        throw null;
    }

}
