/*
 * Handles the five actions of the selection toolbar, chosen by the index given at construction,
 * and casts owner to DictController in each branch. Indexes 0 to 3 forward straight to the
 * controller's callback. Index 4 collects the word ids of the selected rows and opens
 * ShareWordsDialog with them.
 */
package app.dict.ui;

import android.os.Bundle;
import android.view.MenuItem;

import java.util.ArrayList;

import app.dictionary.model.WordItem;

public final class DictMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int index;
    /**
     * Typed as Object, so an owner that is not a DictController fails with ClassCastException on
     * the first click.
     */
    public final Object owner;

    public DictMenuListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (index) {
            case 0:
                ((DictController) owner).callback.onSetLearnSelected(true);
                return true;
            case 1:
                ((DictController) owner).callback.onSetLearnSelected(false);
                return true;
            case 2:
                ((DictController) owner).callback.onSelectAll();
                return true;
            case 3:
                ((DictController) owner).callback.onDeleteWords();
                return true;
            case 4:
                DictController controller = (DictController) owner;
                // Sharing reads the selection straight from the adapter's current items. For
                // example, rows with words 5, 8 and 9, where 5 and 9 are selected, yield wordIds
                // [5, 9].
                Iterable<WordItem> items = controller.adapter.getItems();
                ArrayList<WordItem> selectedItems = new ArrayList<>();
                for (WordItem item : items) {
                    if (item.selected) {
                        selectedItems.add(item);
                    }
                }

                ArrayList<Long> wordIds = new ArrayList<>(
                        kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedItems, 10)
                );
                for (WordItem item : selectedItems) {
                    wordIds.add(Long.valueOf(item.word.id));
                }
                ShareWordsDialog dialog = new ShareWordsDialog();
                ShareWordsDialog.Args args = new ShareWordsDialog.Args(wordIds);
                Bundle bundle = new Bundle();
                // The dialog's arguments hold the ids under the Args class name as key.
                bundle.putParcelable(ShareWordsDialog.Args.class.getName(), args);
                dialog.setArguments(bundle);
                dialog.show(controller.fragmentManager, null);
                // Returning true marks the click as consumed, as every branch does.
                return true;
            default:
                throw null;
        }
    }
}
