package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AppSettings;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class CryptoStoreProvider extends n_2 implements p_2 {

    public static final CryptoStoreProvider INSTANCE = new CryptoStoreProvider();

    public CryptoStoreProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$single");
        m_2.e(it, "it");
        // AppSettings is built from whatever the container currently binds for Context and for
        // SharedPreferences.
        return new AppSettings((Context) self.a(z.a(Context.class), null, null), (SharedPreferences) self.a(z.a(SharedPreferences.class), null, null));
    }
}
