package app.dict.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.ProgressCardBinding;
import app.dictionary.model.WordItem;
import app.feature.learn.ViewExtensionsKt;
import ru.dravalia.vocup.R;

/**
 * Binds a row from the holder's current item each time it runs. The payloads are ignored.
 */
public final class WordItemBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProgressCardBinding binding;
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> adapter;

    public WordItemBinder(ProgressCardBinding binding, com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> adapter) {
        super(1);
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object payloads) {
        FrameLayout frameLayout = this.binding.frameLayout;
        // The activated state shows whether the row is selected.
        frameLayout.setActivated(((WordItem) this.adapter.getItem()).selected);

        FrameLayout frameLayout2 = this.binding.frameLayout;
        // A selected row is described as the "selected" string, a colon, then the word text.
        // Unselected rows get no description.
        frameLayout2.setContentDescription(
                ((WordItem) this.adapter.getItem()).selected ?
                        ViewExtensionsKt.rootString(
                                this.binding,
                                R.string.selected
                        ) + ": " +
                                ((WordItem) this.adapter.getItem()).word.text :
                        null
        );

        TextView textView = this.binding.secondTextView;
        textView.setText(((WordItem) this.adapter.getItem()).word.text);
        TextView textView2 = this.binding.thirdTextView;
        // Translations are joined with ", ", for example "house, home". An empty list shows the
        // no_translations string instead.
        textView2.setText(!((WordItem) this.adapter.getItem()).word.trans.isEmpty() ?
                kotlin.collections.CollectionsKt.joinToString(
                        ((WordItem) this.adapter.getItem()).word.trans,
                        ", ",
                        "",
                        "",
                        -1,
                        "...",
                        TransTextSelector.INSTANCE
                ) :
                ViewExtensionsKt.rootString(this.binding, R.string.no_translations));
        // With no translations, the text view is disabled so it appears inactive.
        textView2.setEnabled(!((WordItem) this.adapter.getItem()).word.trans.isEmpty());
        TextView textView3 = this.binding.firstTextView;
        textView3.setText(((WordItem) this.adapter.getItem()).word.prons);

        this.binding.progressView.setProgress(((WordItem) this.adapter.getItem()).word.progress);
        // The progress view is enabled only while the word is being learned.
        this.binding.progressView.setEnabled(((WordItem) this.adapter.getItem()).word.isLearning);

        FrameLayout frameLayout3 = this.binding.frameLayout;
        // The name is built from the word id, so each row's transition name differs from every
        // other row's.
        frameLayout3.setTransitionName(ViewExtensionsKt.rootString(
                this.binding,
                R.string.transit_word_item_pattern,
                new Object[]{((WordItem) this.adapter.getItem()).word.id}
        ));

        return kotlin.Unit.INSTANCE;
    }
}
