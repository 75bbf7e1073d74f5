package ui.swipe;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import kotlin.jvm.internal.Intrinsics;

/**
 * Visibility transition that scales a view in when it appears and out when it disappears.
 */
public final class ScaleTransition extends Visibility {
    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        Intrinsics.checkNotNullParameter(sceneRoot, "sceneRoot");
        Intrinsics.checkNotNullParameter(view, "view");
        // Grows from 0 to 1 in both axes.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(ImageView.SCALE_X, 0.0f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 0.0f, 1.0f);
        // Starts at scale 0 so the view stays hidden during the start delay.
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        anim.setDuration(200L);
        anim.setInterpolator(new OvershootInterpolator());
        // set start delay to allow the previous view to finish hiding
        long duration = this.getDuration();
        // A negative duration makes the delay equal to the 200 ms duration, so the show waits for a 200
        // ms hide. For example, -1 gives 200 ms and 300 gives 300 ms.
        anim.setStartDelay(duration < 0L ? anim.getDuration() : duration);
        Intrinsics.checkNotNullExpressionValue(anim, "ofPropertyValuesHolder(view, scaleX, scaleY).also {\n            it.duration = DEF_DURATION\n            it.interpolator = OvershootInterpolator()\n            // set start delay to allow prev fab to finish hide\n            it.startDelay = if (duration >= 0) duration else it.duration\n        }");
        return anim;

    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        Intrinsics.checkNotNullParameter(sceneRoot, "sceneRoot");
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView fab = (ImageView) view;
        // With no drawable there is nothing to scale, so no animator is returned.
        if (fab.getDrawable() == null) {
            return null;
        }

        View prev = startValues.view;
        // Copies another view's outline and elevation so the shrinking view casts the same shadow.
        // This is skipped when that view is this one.
        if (prev != null && prev.getElevation() > 0.0F) {
            boolean isSameView = Intrinsics.areEqual(prev, view);
            if (!isSameView) {
                fab.setOutlineProvider(new ElevationOutline(prev));
                fab.setElevation(prev.getElevation());
            }
        }

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(ImageView.SCALE_X, 1.0F, 0.0F);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 1.0F, 0.0F);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        anim.setDuration(200L);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Intrinsics.checkNotNullParameter(sceneRoot, "sceneRoot");
        Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
        if (animator == null) {
            return null;
        }

        // A non-negative duration replaces the animator's own duration; otherwise the built-in 200 ms
        // stays.
        long duration = this.getDuration();
        if (duration >= 0L) {
            animator.setDuration(duration);
        }

        // A set interpolator replaces the Overshoot or Accelerate one chosen in onAppear and onDisappear.
        TimeInterpolator interpolator = this.getInterpolator();
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }

        return animator;
    }
}
