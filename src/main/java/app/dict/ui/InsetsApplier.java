package app.dict.ui;

import android.view.View;

import app.feature.learn.ViewExtensionsKt;

/**
 * One function class covers three inset modes, and type picks the mode.
 */
public final class InsetsApplier extends n.v.c.n_2 implements n.v.b.p_2 {
    public static final InsetsApplier TOP_PADDING = new InsetsApplier(0);
    public static final InsetsApplier TRANSLATE_BOTTOM = new InsetsApplier(1);
    public static final InsetsApplier BOTTOM_PADDING = new InsetsApplier(2);
    public final int type;

    public InsetsApplier(int type) {
        super(2);
        this.type = type;
    }

    @Override
    public final Object q(Object value, Object param) {
        switch (type) {
            case 0: {
                View view = (View) value;
                l.h.d.b_2 insets = (l.h.d.b_2) param;
                ViewExtensionsKt.applyInitialPadding$default(
                        view,
                        0,
                        insets.c,
                        0,
                        0,
                        13
                );
                return n.q_2.a;
            }
            case 1: {
                View view = (View) value;
                l.h.d.b_2 insets = (l.h.d.b_2) param;
                // A negative value moves the view up by the inset, for example an inset of 48
                // gives translationY -48. Because this is a translation, the layout size stays the
                // same.
                view.setTranslationY(-(float) insets.e);
                return n.q_2.a;
            }
            case 2: {
                View view = (View) value;
                l.h.d.b_2 insets = (l.h.d.b_2) param;
                ViewExtensionsKt.applyInitialPadding$default(
                        view,
                        0,
                        0,
                        0,
                        insets.e,
                        7
                );
                return n.q_2.a;
            }
            default:
                // An unknown type fails with a NullPointerException.
                throw null;
        }
    }
}
