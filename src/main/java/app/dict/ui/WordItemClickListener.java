/*
 * Handles a tap on a word row. In selection mode it reports the current item through
 * onItemSelected. Otherwise it opens the word through onWordClick, passing the row view.
 */
package app.dict.ui;

import android.view.View;

import app.ui.binding.ProgressCardBinding;
import app.dictionary.model.WordItem;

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
        // Read at click time, so a row bound before selection started still follows the current
        // mode.
        if (this.controller.selectMode) {
            this.controller.callback.onItemSelected(
                    holder.getItem()
            );

        } else {
            this.controller.callback.onWordClick(
                    holder.getItem().word,
                    binding.frameLayout
            );
        }
    }
}
