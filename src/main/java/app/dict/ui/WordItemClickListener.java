package app.dict.ui;

import android.view.View;

import app.ui.binding.ProgressCardBinding;
import app.dictionary.model.WordItem;

/**
 * Row click behavior depends on selectMode at the moment of the click.
 */
public final class WordItemClickListener implements View.OnClickListener {
    public final DictController controller;
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> holder;
	public final ProgressCardBinding binding;

    public WordItemClickListener(
                          DictController controller,
                          com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> holder,
                          ProgressCardBinding binding
			) {
        this.controller = controller;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        DictController dictController = this.controller;
        if (dictController.selectMode) {
            dictController.callback.onItemSelected(
                    (WordItem) holder.getItem()
            );

        } else {
            // Passes the row's root, whose transition name WordItemBinder sets from the word id,
            // along with the word.
            dictController.callback.onWordClick(
                    ((WordItem) holder.getItem()).word,
                    binding.frameLayout
            );
        }
    }
}
