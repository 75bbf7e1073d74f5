package app.settings.util;

import android.content.SharedPreferences;

/**
 * Always returns the preferences object given at construction.
 */
public final class PrefsSupplierAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SharedPreferences prefs;

    public PrefsSupplierAlt(SharedPreferences prefs) {
        super(/* arity = */ 0);
        this.prefs = prefs;
    }

    @Override
    public Object invoke() {
        return prefs;
    }
}
