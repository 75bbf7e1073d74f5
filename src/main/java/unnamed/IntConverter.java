package unnamed;

import n.v.b.l_2;
import n.v.c.n_2;

/**
 * Both kinds behave the same. Larger values wrap, so 4294967297L becomes 1. Non-Number input
 * throws ClassCastException.
 */
public final class IntConverter extends n_2 implements l_2 {

    public static final IntConverter identity = new IntConverter(0);
    public static final IntConverter unused = new IntConverter(1);

    public final int kind;

    public IntConverter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object t(Object obj) {
        switch (this.kind) {
            case 0:
                return Number.class.cast(obj).intValue();
            case 1:
                return Number.class.cast(obj).intValue();
        }
        throw null;
    }

}
