/*
 * Reports a long press on a word row to the controller's callback with the row's current item. It
 * returns true so the press is consumed and no ordinary click follows.
 */
package app.dict.ui;

import android.view.View;

import app.dictionary.model.WordItem;

public final class WordItemLongClickListener implements View.OnLongClickListener {
    public final DictController controller;
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> holder;

    public WordItemLongClickListener(DictController controller,
            com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<WordItem> holder) {
        this.controller = controller;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View it) {
        this.controller.callback.onItemLongClick(
                holder.getItem()
        );
        return true;
    }
}
