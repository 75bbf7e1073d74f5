/*
 * Sets up a translation chip holder once. The root view is itself the TextView, so it fills both
 * slots of the TextPairBinding. A click listener wraps the holder, and drawing on each bind is
 * handed to ToggleStateBinder. A null root fails with the message "rootView", and the cast fails
 * if the root is not a TextView.
 */
package app.addword.importing;

import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.Objects;

import feature.addword.binding.TextPairBinding;
import app.addword.model.TransItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransViewHolderInit extends Lambda implements Function1 {
    public static final TransViewHolderInit INSTANCE = new TransViewHolderInit();

    public TransViewHolderInit() {
        super(1);
    }

    @Override
    public Object invoke(Object holder) {
        invoke((AdapterDelegateViewHolder<TransItem>) holder);
        return Unit.INSTANCE;
    }

    public void invoke(AdapterDelegateViewHolder<TransItem> holder) {
        View itemView = holder.itemView;
        Objects.requireNonNull(itemView, "rootView");
        TextView view = (TextView) itemView;
        TextPairBinding binding = new TextPairBinding(view, view);
        view.setOnClickListener(new TransClickListener(holder));
        holder.bind(new ToggleStateBinder(binding, holder));
    }
}
