package app.feature.iab;

import n.t.d;
import n.t.k.a.c;
import n.t.k.a.e;

@e(c = "app.vocab.core.feature.iab.IabImp",
        f = "Iab.kt",
        l = {67, 68, 75, 78, 80},
        m = "refreshPurchases")
public final class RefreshPurchasesState extends c {
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public Object third;
    public final IabImp iab;

    public RefreshPurchasesState(IabImp iabImp, d<? super RefreshPurchasesState> continuation) {
        super((d) continuation);
        this.iab = iabImp;
    }

    @Override
    public final Object w(Object $result) {
        this.result = $result;
        // 0x80000000 sets only the top bit and leaves the lower bits of label as they were.
        this.label |= 0x80000000;
        return IabImp.accessRefreshPurchases(this.iab, this);
    }
}
