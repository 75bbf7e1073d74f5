/*
 * Lends another view's outline to the view it is set on, so that view's shadow takes the target's
 * shape.
 */
package ui.swipe;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the outline of the provided {@link #target} view.
 */
public final class ElevationOutline extends ViewOutlineProvider {

    public ElevationOutline(View target) {
        super();
        this.target = target;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // The view argument is ignored; the target's own provider fills the outline, and a target
        // without one leaves it untouched.
        ViewOutlineProvider provider = this.target.getOutlineProvider();
        if (provider != null) {
            provider.getOutline(this.target, outline);
        }
    }
    public final View target;
}
