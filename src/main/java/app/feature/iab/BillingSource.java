package app.feature.iab;

import l.l.b.p_2;

import n.i;
import n.t.d;

import o.a.p2.g0;

public interface BillingSource {

    /**
     * Delivers three Product values together in one i result.
     */
    Object queryProducts(d<? super i<Product, Product, Product>> cont);

    Object purchase(p_2 activity, Product product, d<? super Boolean> cont);

    g0<Boolean> purchasesFlow();

    void disconnect();
}
