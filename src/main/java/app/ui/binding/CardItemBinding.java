package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardItemBinding implements l.w.a {

    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;

    // The first TextView is accepted but not kept.
    public CardItemBinding(FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        // textView holds the fourth argument, so passing the two TextViews in the other order
        // binds the wrong view.
        this.textView = textView2;
    }

    @Override
    public View a() {
        return frameLayout;
    }
}
