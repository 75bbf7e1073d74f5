package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Both kinds return the same Boolean value. Non-Boolean input throws ClassCastException, and null
 * throws NullPointerException when unboxed.
 */
public final class BooleanConverter extends Lambda implements Function1 {

    public static final BooleanConverter identity = new BooleanConverter(0);
    public static final BooleanConverter unused = new BooleanConverter(1);

    public final int kind;

    public BooleanConverter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(Boolean.class.cast(p1).booleanValue());
            case 1:
                return Boolean.valueOf(Boolean.class.cast(p1).booleanValue());
        }
        throw null;
    }

}
