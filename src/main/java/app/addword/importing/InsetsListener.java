package app.addword.importing;

import android.view.View;

import app.feature.learn.ViewExtensionsKt;

public final class InsetsListener extends n.v.c.n_2 implements n.v.b.p_2 {

    public static final InsetsListener SYSTEM_BARS = new InsetsListener(0);
    public static final InsetsListener SYSTEM_BARS_AND_IME = new InsetsListener(1);

    public final int kind;

    public InsetsListener(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object q(Object view, Object it) {
        // Kind 0 is used for the toolbar and 1 for the list. Any other kind throws
        // NullPointerException.
        switch (kind) {
            case 0:
                View $this$onInsetsFromSystemBars = (View) view;
                l.h.d.b_2 barInsets = (l.h.d.b_2) it;
                n.v.c.m_2.e($this$onInsetsFromSystemBars, "$this$onInsetsFromSystemBars");
                n.v.c.m_2.e(barInsets, "it");
                // Only barInsets.c is applied, in the second padding slot; the other slots are
                // given 0.
                ViewExtensionsKt.updatePadding($this$onInsetsFromSystemBars, 0, barInsets.c, 0, 0, 13);
                return n.q_2.a;
            case 1:
                View $this$onInsetsFromSystemBarsAndIme = (View) view;
                l.h.d.b_2 insets = (l.h.d.b_2) it;
                n.v.c.m_2.e($this$onInsetsFromSystemBarsAndIme, "$this$onInsetsFromSystemBarsAndIme");
                n.v.c.m_2.e(insets, "it");
                // Only insets.e is applied, in the fourth padding slot; the other slots are given
                // 0.
                ViewExtensionsKt.updatePadding($this$onInsetsFromSystemBarsAndIme, 0, 0, 0, insets.e, 7);
                return n.q_2.a;
            default:
                throw null;
        }
    }
}
