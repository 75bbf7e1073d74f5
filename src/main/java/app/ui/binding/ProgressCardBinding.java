/*
 * Keeps a frame layout, a WordProgressView and three text views together for access by field; the
 * caller supplies every view, and the frame serves as root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.dravalia.vocup.feature.ui.WordProgressView;

public final class ProgressCardBinding implements ViewBinding {

    public final FrameLayout frameLayout;
    public final WordProgressView progressView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * Fields are set in argument order, so the first, second and third text views keep the order
     * they are passed in.
     */
    public ProgressCardBinding(FrameLayout frameLayout, WordProgressView progressView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.frameLayout = frameLayout;
        this.progressView = progressView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }
}
