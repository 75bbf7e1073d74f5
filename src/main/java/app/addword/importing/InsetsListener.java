/*
 * One lambda class, with two constant instances, that turns window insets into view padding; the
 * kind field chooses the branch. Kind 0 pads a toolbar with the top inset it receives, and kind 1
 * pads a list with the bottom inset it receives. ListToolbarController attaches SYSTEM_BARS to its
 * toolbar and SYSTEM_BARS_AND_IME to its RecyclerView.
 */
package app.addword.importing;

import androidx.core.graphics.Insets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.feature.learn.ViewExtensionsKt;

public final class InsetsListener extends Lambda implements Function2 {

    public static final InsetsListener SYSTEM_BARS = new InsetsListener(0);
    public static final InsetsListener SYSTEM_BARS_AND_IME = new InsetsListener(1);

    /**
     * 0 selects the toolbar branch and 1 the list branch.
     */
    public final int kind;

    public InsetsListener(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view, Object value) {
        // For example, a top inset of 24 makes the kind 0 call pass (0, 24, 0, 0) to
        // applyInitialPadding.
        switch (kind) {
            case 0:
                View toolbar = (View) view;
                Insets barInsets = (Insets) value;
                Intrinsics.checkNotNullParameter(toolbar, "$this$onInsetsFromSystemBars");
                Intrinsics.checkNotNullParameter(barInsets, "it");
                // Only barInsets.top is applied, in the second padding slot; the other slots are
                // given 0.
                ViewExtensionsKt.applyInitialPadding(toolbar, 0, barInsets.top, 0, 0);
                return Unit.INSTANCE;
            case 1:
                View list = (View) view;
                Insets insets = (Insets) value;
                Intrinsics.checkNotNullParameter(list, "$this$onInsetsFromSystemBarsAndIme");
                Intrinsics.checkNotNullParameter(insets, "it");
                // Only insets.bottom is applied, in the fourth padding slot; the other slots are given
                // 0.
                ViewExtensionsKt.applyInitialPadding(list, 0, 0, 0, insets.bottom);
                return Unit.INSTANCE;
            default:
                // Any other kind ends here; throw null raises a NullPointerException.
                throw null;
        }
    }
}
