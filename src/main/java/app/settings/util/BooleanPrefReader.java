package app.settings.util;

import android.content.SharedPreferences;

/**
 * Reads the boolean under key, with false when it is absent, then maps it through read.
 */
public final class BooleanPrefReader extends n.v.c.n_2 implements n.v.b.p_2 {
    public final n.v.b.l_2 read;
    public final String key;

    public BooleanPrefReader(n.v.b.l_2 read, String key) {
        super(/* arity = */ 2);
        this.read = read;
        this.key = key;
    }

    @Override
    public Object q(Object receiver, Object argument) {
        SharedPreferences $this$singlePrefDelegate = (SharedPreferences) receiver;
        String it = (String) argument;
        n.v.c.m_2.e($this$singlePrefDelegate, "$this$singlePrefDelegate");
        n.v.c.m_2.e(it, "it");
        // Uses this.key rather than the string argument, which is checked but never used.
        return this.read.t($this$singlePrefDelegate.getBoolean(this.key, false));
    }
}
