package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ru.dravalia.vocup.feature.ui.WordProgressView;

public final class StudyScreenBinding implements l.w.a {

    public final MotionLayout rootLayout;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final WordProgressView progressView;
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final MaterialToolbar toolbar;

    // view and space are accepted but not kept.
    public StudyScreenBinding(MotionLayout rootLayout, View view, Space space, FrameLayout frameLayout, ImageView imageView, WordProgressView progressView, Button button, RecyclerView recyclerView, TextView textView, MaterialToolbar toolbar) {
        // Each argument is stored as given with no null check, so a missing view surfaces only
        // when its field is used.
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.progressView = progressView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the MotionLayout; the unkept view and space cannot be reached from this binding
     * afterwards.
     */
    @Override
    public View a() {
        return rootLayout;
    }
}
