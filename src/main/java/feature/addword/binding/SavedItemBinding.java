package feature.addword.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one saved entry card: the card as root, an icon and the word text.
 */
public final class SavedItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView text;

    public SavedItemBinding(MaterialCardView card, ImageView image, TextView text) {
        this.card = card;
        this.image = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
