package feature.addword.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one new entry card: the card as root, the save icon and the word text.
 */
public final class SavedItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView save;
    public final TextView text;

    public SavedItemBinding(MaterialCardView card, ImageView save, TextView text) {
        this.card = card;
        this.save = save;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
