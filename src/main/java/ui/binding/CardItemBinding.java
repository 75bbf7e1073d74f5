package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Groups a card row's views; getRoot() returns the card, not a text view, as the binding's view.
 */
public final class CardItemBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialCardView card;

    public final TextView title;

    public final TextView subtitle;

    public CardItemBinding(
            MaterialCardView card,
            TextView title,
            TextView subtitle
    ) {
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
