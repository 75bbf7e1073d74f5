package unnamed;

import app.lifecycle.g0;
import app.lifecycle.h0;

import n.v.c.n_2;

/**
 * Both kinds behave the same. storeOwner must be an h0, or f() throws ClassCastException.
 */
public final class StoreFactoryLambda extends n_2 implements n.v.b.a {

    public final int kind;
    public final Object storeOwner;

    public StoreFactoryLambda(int kind, Object storeOwner) {
        super(0);
        this.kind = kind;
        this.storeOwner = storeOwner;
    }

    @Override
    public final Object f() {
        // Every call reads m() again and returns a new p.a.b.b.a. Kinds other than 0 or 1 throw
        // NullPointerException.
        switch (this.kind) {
            case 0:
                h0 storeOwner1 = (h0) this.storeOwner;
                g0 viewModelStore1 = storeOwner1.m();
                return new p.a.b.b.a(viewModelStore1, null, 2);
            case 1:
                h0 storeOwner = (h0) this.storeOwner;
                g0 viewModelStore = storeOwner.m();
                return new p.a.b.b.a(viewModelStore, null, 2);
        }
        throw null;
    }

}
