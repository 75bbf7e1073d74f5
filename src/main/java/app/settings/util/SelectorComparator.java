/*
 * Equality test on a derived key: both items go through the selector and the two results are
 * compared null-safely, so items with equal keys match even when they differ otherwise.
 */
package app.settings.util;

public final class SelectorComparator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 selector;

    public SelectorComparator(kotlin.jvm.functions.Function1 selector) {
        super(/* arity = */ 2);
        this.selector = selector;
    }

    @Override
    public Object invoke(Object oneItem, Object otherItem) {
        return kotlin.jvm.internal.Intrinsics.areEqual(selector.invoke(oneItem), selector.invoke(otherItem));
    }
}
