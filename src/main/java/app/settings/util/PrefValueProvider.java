/*
 * Zero-argument function that defers a keyed lookup: each call passes the stored key to the read
 * function and returns its result, so nothing is cached.
 */
package app.settings.util;

public final class PrefValueProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 read;
    public final String key;

    public PrefValueProvider(kotlin.jvm.functions.Function1 read,
                             String key) {
        super(/* arity = */ 0);
        this.read = read;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return this.read.invoke(this.key);
    }
}
