package app.settings.util;

import android.content.SharedPreferences;

/**
 * Always returns the preferences object given at construction.
 */
public final class PrefsSupplierAlt extends n.v.c.n_2 implements n.v.b.a {
    public final SharedPreferences prefs;

    public PrefsSupplierAlt(SharedPreferences prefs) {
        super(/* arity = */ 0);
        this.prefs = prefs;
    }

    @Override
    public Object f() {
        return prefs;
    }
}
