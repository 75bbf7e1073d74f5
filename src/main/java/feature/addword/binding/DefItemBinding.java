package feature.addword.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one dictionary entry card: save is the save icon, text the word, translations the
 * joined list.
 */
public final class DefItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView save;
    public final TextView text;
    public final TextView translations;

    public DefItemBinding(MaterialCardView card, ImageView save, TextView text, TextView translations) {
        this.card = card;
        this.save = save;
        this.text = text;
        this.translations = translations;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
