/*
 * Binds a translation chip on every bind. The activated state follows the item's saved flag, and
 * the text shows the translation. Payloads are ignored, so a partial update redraws the same two
 * properties as a full bind.
 */
package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.List;

import feature.addword.binding.TextPairBinding;
import app.addword.model.TransItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleStateBinder extends Lambda implements Function1 {
    public final TextPairBinding binding;
    public final AdapterDelegateViewHolder<TransItem> holder;

    public ToggleStateBinder(TextPairBinding textPairBinding, AdapterDelegateViewHolder<TransItem> holder) {
        super(1);
        this.binding = textPairBinding;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object payloads) {
        invoke((List<? extends Object>) payloads);
        return Unit.INSTANCE;
    }

    public void invoke(List<? extends Object> list) {
        this.binding.word.setActivated(this.holder.getItem().saved);
        String text = this.holder.getItem().text;
        this.binding.word.setText(text);
    }
}
