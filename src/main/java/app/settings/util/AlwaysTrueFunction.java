/*
 * Two-argument function that ignores both arguments and always returns true; it holds no state, so
 * the shared instance can be reused.
 */
package app.settings.util;

public final class AlwaysTrueFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final AlwaysTrueFunction instance = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(/* arity = */ 2);
    }

    @Override
    public Object invoke(Object oneItem, Object otherItem) {
        return true;
    }
}
