/*
 * Holds a row's LinearLayout root with its image and text views, which the caller finds and passes
 * in; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * No view is checked for null here.
     */
    public RowItemBinding(LinearLayout rootLayout, ImageView imageView, TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
