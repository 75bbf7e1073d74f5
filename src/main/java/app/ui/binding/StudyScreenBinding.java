/*
 * Gives typed access to a study screen built on a MotionLayout. bind casts the root and looks up
 * nine children by id, and the constructor stores the root plus eight of them: a top inset space,
 * a frame, an icon image, a WordProgressView, a button, a recycler view, a text view and a
 * toolbar. getRoot then returns the MotionLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ru.dravalia.vocup.R;
import ru.dravalia.vocup.feature.ui.WordProgressView;

public final class StudyScreenBinding implements ViewBinding {

    public final MotionLayout root;
    public final Space wordInsetTop;
    public final FrameLayout wordLearn;
    public final ImageView imageView;
    public final WordProgressView wordProgress;
    public final Button wordPron;
    public final RecyclerView wordRv;
    public final TextView wordText;
    public final MaterialToolbar toolbar;

    // view is accepted but not kept.
    public StudyScreenBinding(MotionLayout rootLayout, View view, Space space, FrameLayout frameLayout, ImageView imageView, WordProgressView progressView, Button button, RecyclerView recyclerView, TextView textView, MaterialToolbar toolbar) {
        this.root = rootLayout;
        this.wordInsetTop = space;
        this.wordLearn = frameLayout;
        this.imageView = imageView;
        this.wordProgress = progressView;
        this.wordPron = button;
        this.wordRv = recyclerView;
        this.wordText = textView;
        this.toolbar = toolbar;
    }

    /**
     * The argument order must mirror the constructor: wordAppBarBg fills the second slot and
     * wordLearnIcon fills imageView, so inserting or removing an id shifts every later view into
     * the wrong field. The root is cast, so a root that is not a MotionLayout throws
     * ClassCastException.
     */
    public static StudyScreenBinding bind(View rootView) {
        return new StudyScreenBinding((MotionLayout) rootView,
                Views.require(rootView, R.id.wordAppBarBg),
                Views.require(rootView, R.id.wordInsetTop),
                Views.require(rootView, R.id.wordLearn),
                Views.require(rootView, R.id.wordLearnIcon),
                Views.require(rootView, R.id.wordProgress),
                Views.require(rootView, R.id.wordPron),
                Views.require(rootView, R.id.wordRv),
                Views.require(rootView, R.id.wordText),
                Views.require(rootView, R.id.wordToolbar));
    }

    /**
     * Returns the MotionLayout; the unkept view cannot be reached from this binding afterwards.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
