package feature.addword.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a grouped entry card, holding a nested RecyclerView; getRoot returns the card.
 */
public final class DefGroupBinding implements ViewBinding {
    public final MaterialCardView card;
    public final TextView word;
    public final ImageView image;
    public final TextView translations;
    public final RecyclerView list;

    public DefGroupBinding(MaterialCardView card, TextView word, ImageView image, TextView translations,
            RecyclerView list) {
        this.card = card;
        this.word = word;
        this.image = image;
        this.translations = translations;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
