/*
 * Both kinds turn any Number into a boxed Integer through intValue. A Long of 5000000000 becomes
 * 705032704 because its high bits are dropped, and 3.9 becomes 3.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntConverter extends Lambda implements Function1 {

    public static final IntConverter fromInt = new IntConverter(0);
    public static final IntConverter toInt = new IntConverter(1);

    public final int kind;

    public IntConverter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Number.class.cast(value).intValue();
            case 1:
                return Number.class.cast(value).intValue();
        }
        throw null;
    }

}
