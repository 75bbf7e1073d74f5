/*
 * Unboxes a Boolean and boxes it again, and both kinds do the same. A non-Boolean argument throws
 * ClassCastException, and null throws NullPointerException at booleanValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanConverter extends Lambda implements Function1 {

    public static final BooleanConverter fromBoolean = new BooleanConverter(0);
    public static final BooleanConverter toBoolean = new BooleanConverter(1);

    public final int kind;

    public BooleanConverter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(Boolean.class.cast(value).booleanValue());
            case 1:
                return Boolean.valueOf(Boolean.class.cast(value).booleanValue());
        }
        // Any kind other than 0 or 1 ends here as a NullPointerException.
        throw null;
    }

}
