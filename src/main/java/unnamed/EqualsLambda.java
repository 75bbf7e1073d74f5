package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Both kinds return Intrinsics.areEqual(t1, t2) as a Boolean. Either argument may be null, because it is passed
 * through unchanged.
 */
public final class EqualsLambda extends Lambda implements Function2 {

    public static final EqualsLambda identity = new EqualsLambda(0);
    public static final EqualsLambda unused = new EqualsLambda(1);

    public final int kind;

    public EqualsLambda(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(Intrinsics.areEqual(t1, t2));
            case 1:
                return Boolean.valueOf(Intrinsics.areEqual(t1, t2));
        }
        throw null;
    }

}
