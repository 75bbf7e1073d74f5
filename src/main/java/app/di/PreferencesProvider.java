package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.helper.RateHelper;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class PreferencesProvider extends n_2 implements p_2 {

    /**
     * Stateless, so one shared instance can be registered wherever it is needed.
     */
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    public PreferencesProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$single");
        m_2.e(it, "it");
        // RateHelper gets both the Context and the SharedPreferences from the same container the
        // caller passed in.
        return new RateHelper((Context) self.a(z.a(Context.class), null, null), (SharedPreferences) self.a(z.a(SharedPreferences.class), null, null));
    }
}
