package app.di2;

import android.content.Context;

import app.dict.api.WordRepository;
import app.feature.iab.BillingSource;
import app.core.di.feature.iab.PurchaseManager;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class BillingProvider extends n_2 implements p_2 {

    public static final BillingProvider INSTANCE = new BillingProvider();

    public BillingProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$single");
        m_2.e(it, "it");
        // The three dependencies are resolved in argument order: Context, WordRepository, then
        // BillingSource.
        return new PurchaseManager((Context) self.a(z.a(Context.class), null, null), (WordRepository) self.a(z.a(WordRepository.class), null, null), (BillingSource) self.a(z.a(BillingSource.class), null, null));
    }
}
