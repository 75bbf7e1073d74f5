/*
 * One-argument function that returns the same long on every call; the argument must be a non-null
 * String, or the cast or null check throws.
 */
package app.settings.util;

public final class ConstantLongFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final long value;

    public ConstantLongFunction(long value) {
        super(/* arity = */ 1);
        this.value = value;
    }

    @Override
    public Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) it, "it");
        return value;
    }
}
