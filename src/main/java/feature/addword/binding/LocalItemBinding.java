package feature.addword.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one local entry card: remove is the remove icon, and the card is both root and click
 * target.
 */
public final class LocalItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView remove;
    public final TextView text;

    public LocalItemBinding(MaterialCardView card, ImageView remove, TextView text) {
        this.card = card;
        this.remove = remove;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
