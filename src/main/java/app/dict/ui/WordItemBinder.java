/*
 * Fills one word row each time the adapter binds it: selection state, word text, translations,
 * pronunciation, learning progress and a transition name. It reads the item through
 * holder.getItem() on every call, so the one instance made per view holder serves every item that
 * holder shows. The payloads argument is not read, so every bind redraws all fields.
 */
package app.dict.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.ProgressCardBinding;
import app.dictionary.model.WordItem;
import app.feature.learn.ViewExtensionsKt;
import ru.dravalia.vocup.R;

public final class WordItemBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProgressCardBinding binding;
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> holder;

    public WordItemBinder(ProgressCardBinding binding, com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> holder) {
        super(1);
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object payloads) {
        FrameLayout frameLayout = this.binding.frameLayout;
        frameLayout.setActivated(this.holder.getItem().selected);

        // A selected row gets a description such as "Selected: apple" for accessibility. An
        // unselected row has its description cleared to null.
        frameLayout.setContentDescription(
                this.holder.getItem().selected ?
                        ViewExtensionsKt.rootString(
                                this.binding,
                                R.string.selected
                        ) + ": " +
                                this.holder.getItem().word.text :
                        null
        );

        this.binding.secondTextView.setText(this.holder.getItem().word.text);
        TextView transView = this.binding.thirdTextView;
        // Translations [cat, kitty] show as "cat, kitty", and limit -1 means no truncation. An
        // empty list shows the no_translations string and also disables the view.
        transView.setText(!this.holder.getItem().word.trans.isEmpty() ?
                kotlin.collections.CollectionsKt.joinToString(
                        this.holder.getItem().word.trans,
                        ", ",
                        "",
                        "",
                        -1,
                        "...",
                        TransTextSelector.INSTANCE
                ) :
                ViewExtensionsKt.rootString(this.binding, R.string.no_translations));
        transView.setEnabled(!this.holder.getItem().word.trans.isEmpty());
        this.binding.firstTextView.setText(this.holder.getItem().word.prons);

        this.binding.progressView.setProgress(this.holder.getItem().word.progress);
        // Progress is always drawn, but the view is enabled only while the word is being learned.
        this.binding.progressView.setEnabled(this.holder.getItem().word.isLearning);

        // Built from the word id so each row's shared-element transition name is unique per word.
        frameLayout.setTransitionName(ViewExtensionsKt.rootString(
                this.binding,
                R.string.transit_word_item_pattern,
                new Object[]{this.holder.getItem().word.id}
        ));

        return kotlin.Unit.INSTANCE;
    }
}
