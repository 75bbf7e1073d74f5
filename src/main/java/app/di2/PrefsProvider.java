package app.di2;

import android.content.Context;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class PrefsProvider extends n_2 implements p_2 {

    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$single");
        m_2.e(it, "it");
        // Mode 0 is Context.MODE_PRIVATE. Renaming "base_prefs" opens a different file, so values
        // saved under the old name are no longer read.
        return ((Context) self.a(z.a(Context.class), null, null)).getSharedPreferences("base_prefs", 0);
    }
}
