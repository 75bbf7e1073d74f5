/*
 * Zero-argument function that forwards to the wrapped SharedPreferences provider; PrefDelegate
 * hands it to lazy, so the provider first runs on first use rather than at construction.
 */
package app.settings.util;

import android.content.SharedPreferences;

public final class PrefsProviderFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<SharedPreferences> provider;

    public PrefsProviderFunction(kotlin.jvm.functions.Function0<? extends SharedPreferences> provider) {
        super(/* arity = */ 0);
        this.provider = (kotlin.jvm.functions.Function0<SharedPreferences>) provider;
    }

    @Override
    public Object invoke() {
        return this.provider.invoke();
    }
}
