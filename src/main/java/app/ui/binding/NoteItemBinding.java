/*
 * Bundles a note row made of a frame layout as root plus an image view and a text view, which
 * callers read by field after building it with views they found themselves.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class NoteItemBinding implements ViewBinding {

    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;

    // The first TextView is accepted but not kept.
    public NoteItemBinding(FrameLayout frameLayout, ImageView imageView, TextView headerView, TextView textView) {
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * The frame is the root.
     */
    @Override
    public View getRoot() {
        return frameLayout;
    }
}
