/*
 * Groups the views of one definition-group card under typed fields: a no-translations text, a
 * remove icon, the word text and a nested list, with the card as root.
 */
package feature.addword.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DefGroupBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView noTrans;
    public final ImageView remove;
    public final TextView text;
    /**
     * list is a RecyclerView held inside the card, so the card carries its own nested list of
     * items.
     */
    public final RecyclerView list;

    public DefGroupBinding(MaterialCardView root, TextView noTrans, ImageView remove, TextView text,
            RecyclerView list) {
        this.root = root;
        this.noTrans = noTrans;
        this.remove = remove;
        this.text = text;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
