/*
 * Drives the dictionary list screen: it owns the adapter of WordItem rows, the swipe helper, the
 * bottom selection toolbar and the snackbars, and it forwards user actions to a DictCallback. The
 * constructor wires everything in one pass. After that the host pushes data in with submitList,
 * selection state with bindSelection and one-off results with onDeleteEvent and onLearnEvent.
 * selectMode is set by bindSelection and read by row clicks and the swipe guard to choose between
 * selecting and the normal action.
 */
package app.dict.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import java.util.List;
import java.util.Objects;

import app.ui.binding.ListScreenBinding;
import app.ui.binding.ProgressCardBinding;
import app.dictionary.model.SearchResult;
import app.dictionary.model.SelectionState;
import app.dictionary.model.WordEvent;
import app.dictionary.model.WordItem;
import app.feature.learn.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.snackbar.SnackbarFactory;
import ru.dravalia.vocup.R;
import ru.dravalia.vocup.data.api.Word;
import ru.dravalia.vocup.feature.ui.WordProgressView;

public final class DictController {
    /**
     * True while a selection exists. Row taps then report selection instead of opening a word, and
     * swiping is blocked.
     */
    public boolean selectMode;
    public final ListScreenBinding binding;
    public final SnackbarFactory snackbars;
    public final FragmentManager fragmentManager;
    public final DictCallback callback;
    public final AsyncListDifferDelegationAdapter<WordItem> adapter;
    public final ItemTouchHelper touchHelper;
    /**
     * Kept as fields so bindSelection can show or hide each action to match the current selection.
     */
    public final MenuItem learnItem;
    public final MenuItem dontLearnItem;
    public final MenuItem selectAllItem;

    public DictController(
            ListScreenBinding bind,
            SnackbarFactory snacks,
            FragmentManager fm,
            DictCallback callback
    ) {
        this.binding = bind;
        this.snackbars = snacks;
        this.fragmentManager = fm;
        this.callback = callback;

        // The diff callback is built from WordIdSelector, so the async differ tells items apart by
        // their word id.
        DiffUtil.ItemCallback<WordItem> diffCallback =
                ViewExtensionsKt.createDefaultDiffCallback(WordIdSelector.INSTANCE);

        // Every row uses the one item_word layout, and the predicate accepts any WordItem, so this
        // single delegate handles the whole list.
        Function3 itemPredicate = WordPredicate.INSTANCE;

        // Binds the item views by hand and wires the click listeners of each row.
        Function1<AdapterDelegateViewHolder<WordItem>, Unit> viewHolderInit = (holder) -> {
            View itemView = holder.itemView;
            // missingId records which view is being looked up, so the exception names the first
            // absent one. For example, if wordPron is missing, the chain stops with missingId set
            // to wordPron.
            int missingId = R.id.word_progress;
            WordProgressView progressView = (WordProgressView) itemView.findViewById(R.id.word_progress);
            if (progressView != null) {
                missingId = R.id.wordPron;
                TextView pronView = (TextView) itemView.findViewById(R.id.wordPron);
                if (pronView != null) {
                    missingId = R.id.wordText;
                    TextView textView = (TextView) itemView.findViewById(R.id.wordText);
                    if (textView != null) {
                        missingId = R.id.wordTrans;
                        TextView transView = (TextView) itemView.findViewById(R.id.wordTrans);
                        if (transView != null) {
                            // The row root must be a FrameLayout; ProgressCardBinding takes it as
                            // such.
                            FrameLayout root = (FrameLayout) itemView;
                            ProgressCardBinding cardBinding =
                                    new ProgressCardBinding(root, progressView, pronView, textView, transView);
                            // Listeners are attached once per view holder, not per bind. They read
                            // holder.getItem() at click time, so they follow whatever item the
                            // holder currently shows.
                            root.setOnClickListener(new WordItemClickListener(this, holder, cardBinding));
                            root.setOnLongClickListener(new WordItemLongClickListener(this, holder));
                            // The binder runs on every bind and redraws the card from the holder's
                            // current item.
                            holder.bind(new WordItemBinder(cardBinding, holder));
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        };

        Function2 inflateLayout = ItemWordInflater.INSTANCE;
        this.adapter =
                new AsyncListDifferDelegationAdapter<>(
                        diffCallback,
                        new AdapterDelegate[]{
                                new DslListAdapterDelegate<WordItem, WordItem>(
                                        R.layout.item_word,
                                        itemPredicate,
                                        viewHolderInit,
                                        inflateLayout
                                )
                        }
                );

        Context context = ViewExtensionsKt.getContext(bind);
        Drawable iconBack = context.getDrawable(R.drawable.delete_item_hint_bg);
        // Fails at construction if the swipe background drawable resolves to null.
        Objects.requireNonNull(iconBack);

        // Swiping is only allowed outside of the selection mode.
        Function1<RecyclerView.ViewHolder, Boolean> canSwipe = (value) -> !this.selectMode;

        Function1<RecyclerView.ViewHolder, Unit> swipeCallback = (viewHolder) -> {
            // The holder's adapter position indexes into the adapter's current list. The swiped
            // word goes to the callback, which decides what removal means.
            this.callback.onWordSwiped(this.adapter.getItems().get(viewHolder.getBindingAdapterPosition()).word);
            return Unit.INSTANCE;
        };

        this.touchHelper = ViewExtensionsKt.createSwipeCallback(iconBack, canSwipe, swipeCallback);

        this.learnItem = bind.bottomToolbar.getMenu().findItem(R.id.menu_learn_words);
        this.dontLearnItem = bind.bottomToolbar.getMenu().findItem(R.id.menu_dont_learn_words);
        this.selectAllItem = bind.bottomToolbar.getMenu().findItem(R.id.menu_select_all_words);

        Toolbar bottomToolbar = bind.bottomToolbar;
        bottomToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // The index picks the branch in DictMenuListener: 0 and 1 call onSetLearnSelected(true) and
        // onSetLearnSelected(false), 2 selects all, 3 deletes and 4 shares.
        learnItem.setOnMenuItemClickListener(new DictMenuListener(0, this));
        dontLearnItem.setOnMenuItemClickListener(new DictMenuListener(1, this));
        selectAllItem.setOnMenuItemClickListener(new DictMenuListener(2, this));
        bottomToolbar.getMenu().findItem(R.id.menu_delete_words).setOnMenuItemClickListener(new DictMenuListener(3, this));
        bottomToolbar.getMenu().findItem(R.id.menu_share_words).setOnMenuItemClickListener(new DictMenuListener(4, this));

        bind.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        bind.fab.setOnClickListener(new EditDialogClickListener(this));

        RecyclerView dictRv = bind.recyclerView;
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relayout
        // of the list view itself.
        dictRv.setHasFixedSize(true);
        dictRv.setAdapter(adapter);
        touchHelper.attachToRecyclerView(dictRv);
        dictRv.addItemDecoration(touchHelper);

        // Each view treats insets differently: the app bar pads its top, the add button is shifted
        // up by the bottom inset, and the list pads its bottom so the last rows can scroll clear.
        ViewExtensionsKt.setInsetsListenerPartial(bind.appBar, InsetsApplier.TOP_PADDING);
        ViewExtensionsKt.setInsetsListenerPartial(bind.fab, InsetsApplier.TRANSLATE_BOTTOM);
        ViewExtensionsKt.setInsetsListenerPartial(bind.recyclerView, InsetsApplier.BOTTOM_PADDING);

    }

    /**
     * The adapter diffs the new list on a background thread, so the visible rows change after the
     * diff completes, not on return.
     */
    public void submitList(List<WordItem> items) {
        adapter.setItems(items);
    }

    /**
     * A null state means nothing is selected: the selection bar goes and the add button comes back.
     */
    public void bindSelection(SelectionState state) {
        selectMode = state != null;
        binding.bottomToolbar.setVisibility(state != null ? View.VISIBLE : View.GONE);
        if (state != null) {
            // For a state with count 3, the title reads "3". Each action shows only when it would
            // change something, so learn appears only while some selected word is unlearned.
            binding.bottomToolbar.setTitle(String.valueOf(state.count));
            learnItem.setVisible(state.hasUnlearned);
            dontLearnItem.setVisible(state.hasLearned);
            selectAllItem.setVisible(state.hasUnselected);
            binding.fab.hide();
        } else {
            binding.fab.show();
        }
    }

    public void onDeleteEvent(SearchResult event) {
        // The lifecycle owner is looked up from the screen's root view. RemovedSnackbar fills in
        // the message and the undo action from the event.
        snackbars.show(ViewTreeLifecycleOwner.get(binding.getRoot()), 0L, new RemovedSnackbar(event));
    }

    public void onLearnEvent(WordEvent event) {
        snackbars.show(ViewTreeLifecycleOwner.get(binding.getRoot()), 0L, new LearnSnackbar(event));
    }

    /**
     * Implemented by the host. The controller keeps no word data of its own beyond selectMode and
     * only reports these actions.
     */
    public interface DictCallback {

        void onNavigateUp();

        void onDeleteWords();

        void onWordSwiped(Word word);

        void onWordClick(Word word, View view);

        void onItemLongClick(WordItem item);

        void onItemSelected(WordItem item);

        void onClearSelection();

        void onSetLearnSelected(boolean learned);

        void onAddWordClick(View view);

        void onSettingsClick();

        void onSelectAll();
    }
}
