/*
 * Inset handler with two shared instances: SettingsScreen gives systemBarsInsets to the app bar
 * and imeInsets to the scroll container. invoke picks the edge from mode and passes only that one
 * inset side to applyInitialPadding, with zero for the other three sides.
 */
package app.settings2;

import android.view.View;

import androidx.core.graphics.Insets;

import app.feature.learn.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsInsetsListener extends Lambda<Unit> implements Function2<View, Insets, Unit> {

    public static final SettingsInsetsListener systemBarsInsets = new SettingsInsetsListener(0);
    public static final SettingsInsetsListener imeInsets = new SettingsInsetsListener(1);

    // 0: top padding from the system bars, 1: bottom padding from the system bars and the IME
    public final int mode;

    public SettingsInsetsListener(int mode) {
        super(2);
        this.mode = mode;
    }

    @Override
    public final Unit invoke(View v, Insets insets) {
        if (mode != 0) {
            if (mode != 1) {
                // Only modes 0 and 1 are handled; any other value ends in a NullPointerException,
                // since throw null throws one.
                throw null;
            }
            ViewExtensionsKt.applyInitialPadding(v, 0, 0, 0, insets.bottom);
            return Unit.INSTANCE;
        }
        ViewExtensionsKt.applyInitialPadding(v, 0, insets.top, 0, 0);
        return Unit.INSTANCE;
    }
}
