package app.di2;

import android.content.Context;

import app.feature.iab.IabImp;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class PublicKeyProvider extends n_2 implements p_2 {

    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final PublicKeyProvider INSTANCE = new PublicKeyProvider();

    public PublicKeyProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$single");
        m_2.e(it, "it");
        // The key string is passed unchanged as IabImp's second argument, next to the resolved
        // Context.
        return new IabImp(
                (Context) self.a(z.a(Context.class), null, null),
                "YOUR_BASE64_ENCODED_PUBLIC_KEY");
    }
}
