/*
 * Both kinds turn any Number into a boxed Long through longValue. An Integer 7 becomes 7L, and 2.7
 * is truncated to 2. Null throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongConverter extends Lambda implements Function1 {

    public static final LongConverter fromLong = new LongConverter(0);
    public static final LongConverter toLong = new LongConverter(1);

    public final int kind;

    public LongConverter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Number.class.cast(value).longValue();
            case 1:
                return Number.class.cast(value).longValue();
        }
        throw null;
    }

}
