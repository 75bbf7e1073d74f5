package app.settings.util;

import android.content.SharedPreferences;

/**
 * Calls provider on every invocation and adds no caching of its own.
 */
public final class PrefsProviderFunction extends n.v.c.n_2 implements n.v.b.a {
    public final n.v.b.a<SharedPreferences> provider;

    public PrefsProviderFunction(n.v.b.a<? extends SharedPreferences> provider) {
        super(/* arity = */ 0);
        this.provider = (n.v.b.a<SharedPreferences>) provider;
    }

    @Override
    public Object f() {
        return this.provider.f();
    }
}
