/*
 * Holds three shared insets handlers passed to setInsetsListenerPartial, each receiving a view and
 * its Insets, with type choosing the handling. TOP_PADDING pads the view's top by the top inset
 * through applyInitialPadding. TRANSLATE_BOTTOM lifts the view by the bottom inset. BOTTOM_PADDING
 * pads the view's bottom by the bottom inset.
 */
package app.dict.ui;

import android.view.View;

import app.feature.learn.ViewExtensionsKt;

public final class InsetsApplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final InsetsApplier TOP_PADDING = new InsetsApplier(0);
    public static final InsetsApplier TRANSLATE_BOTTOM = new InsetsApplier(1);
    public static final InsetsApplier BOTTOM_PADDING = new InsetsApplier(2);
    /**
     * Only 0, 1 and 2 are used, one per shared constant.
     */
    public final int type;

    public InsetsApplier(int type) {
        super(2);
        this.type = type;
    }

    @Override
    public final Object invoke(Object value, Object param) {
        switch (type) {
            case 0: {
                View view = (View) value;
                androidx.core.graphics.Insets insets = (androidx.core.graphics.Insets) param;
                ViewExtensionsKt.applyInitialPadding(
                        view,
                        0,
                        insets.top,
                        0,
                        0
                );
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                View view = (View) value;
                androidx.core.graphics.Insets insets = (androidx.core.graphics.Insets) param;
                // Translating instead of padding moves the view without resizing it. A bottom
                // inset of 48 px gives translationY of -48, lifting the view above that inset.
                view.setTranslationY(-(float) insets.bottom);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                View view = (View) value;
                androidx.core.graphics.Insets insets = (androidx.core.graphics.Insets) param;
                ViewExtensionsKt.applyInitialPadding(
                        view,
                        0,
                        0,
                        0,
                        insets.bottom
                );
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
