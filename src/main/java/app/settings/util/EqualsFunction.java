/*
 * Null-safe equality test: two nulls are equal, one null is unequal, and otherwise the first
 * item's equals decides.
 */
package app.settings.util;

public final class EqualsFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EqualsFunction instance = new EqualsFunction();

    public EqualsFunction() {
        super(/* arity = */ 2);
    }

    @Override
    public Object invoke(Object oneItem, Object otherItem) {
        return kotlin.jvm.internal.Intrinsics.areEqual(oneItem, otherItem);
    }
}
