package app.settings.util;

import android.content.SharedPreferences;

import o.a.o2.w;

/**
 * The signal sent to changes carries no key or value, so receivers must read the preferences again
 * themselves.
 */
public final class PrefsChangeListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String[] keys;
    public final o.a.o2.q_2 changes;

    public PrefsChangeListener(String[] keys, o.a.o2.q_2 changes) {
        this.keys = keys;
        this.changes = changes;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences __,
                                                String k) {
        String[] keys = this.keys;
        w changes = this.changes;
        // An empty key list reacts to every change.
        if (keys.length == 0 || m.c.a.c.a.N(keys, k))
            changes.r(n.q_2.a);
    }
}
