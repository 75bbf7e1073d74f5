package app.settings.util;

import android.content.SharedPreferences;

/**
 * Property delegate over SharedPreferences: each get goes through read and each set goes through
 * write.
 */
public final class PrefDelegate<T> {
    public final n.b_2 prefs;
    public final n.v.b.l_2<SharedPreferences, T> read;
    public final n.v.b.p_2<SharedPreferences.Editor, T, n.q_2> write;

    public PrefDelegate(n.v.b.a<? extends SharedPreferences> prefsProvider,
                        n.v.b.l_2<? super SharedPreferences, ? extends T> read,
                        n.v.b.p_2<? super SharedPreferences.Editor, ? super T, n.q_2> write) {
        n.v.c.m_2.e(prefsProvider, "prefsProvider");
        n.v.c.m_2.e(read, "read");
        n.v.c.m_2.e(write, "write");
        this.read = (n.v.b.l_2<SharedPreferences, T>) read;
        this.write = (n.v.b.p_2<SharedPreferences.Editor, T, n.q_2>) write;
        this.prefs = m.c.a.c.a.l1(new PrefsProviderFunction(prefsProvider));
    }

    public Object getValue(n.y.h property) {
        n.v.c.m_2.e(property, "property");
        // Nothing is cached here, so every get reads the stored value again and sees edits made
        // elsewhere.
        return this.read.t((SharedPreferences) this.prefs.getValue());
    }

    public void setValue(n.y.h property,
                         Object value) {
        n.v.c.m_2.e(property, "property");
        // A new editor per set keeps each value in its own batch.
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefs.getValue()).edit();
        n.v.c.m_2.d(editor, "editor");
        this.write.q(editor, (T) value);
        // apply saves in the background; reads see the new value in memory at once, but it may not
        // yet be on disk.
        editor.apply();
    }
}
