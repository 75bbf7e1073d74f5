/*
 * Window-insets listener that takes the insets of the chosen types and hands them to a callback
 * together with the view captured at construction.
 */
package app.settings.util;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final kotlin.jvm.functions.Function2 listener;
    public final View view;
    /**
     * Bit mask of WindowInsetsCompat.Type values, passed to getInsets.
     */
    public final int insetTypes;

    public InsetsListener(kotlin.jvm.functions.Function2 listener, View view, int insetTypes) {
        this.listener = listener;
        this.view = view;
        this.insetTypes = insetTypes;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat windowInsets) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_onInsets");
        androidx.core.graphics.Insets insets = windowInsets.getInsets(insetTypes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insets, "windowInsets.getInsets(types)");
        // The captured view is passed rather than the argument v, which can differ if this
        // listener is set on another view.
        listener.invoke(view, insets);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
