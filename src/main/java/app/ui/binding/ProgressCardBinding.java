package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.dravalia.vocup.feature.ui.WordProgressView;

public final class ProgressCardBinding implements l.w.a {

    public final FrameLayout frameLayout;
    public final WordProgressView progressView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * The three TextView arguments share a type, so their order alone decides which field each
     * lands in.
     */
    public ProgressCardBinding(FrameLayout frameLayout, WordProgressView progressView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.frameLayout = frameLayout;
        this.progressView = progressView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Returns the FrameLayout, not the progress view.
     */
    @Override
    public View a() {
        return frameLayout;
    }
}
