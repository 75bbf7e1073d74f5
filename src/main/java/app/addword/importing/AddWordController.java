/*
 * Drives a search screen: on every change the input's text goes to the callback, the list jumps
 * back to its first row, and the clear and voice buttons swap depending on whether the input is
 * empty. The constructor does all the wiring in a set order: list controller, length filter, text
 * watcher, first button state, prefill on first attach, scroll observer, click listeners, and last
 * the link to a voice fragment kept under the "add_word" tag. Voice results arrive through
 * onResult and are appended to the input, so they take the same watcher path as typed text.
 */
package app.addword.importing;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import feature.addword.binding.SearchBinding;
import app.voice.recognition.VoiceRecFragment;
import app.feature.learn.ViewExtensionsKt;
import ui.snackbar.SnackbarFactory;
import ui.snackbar.ViewActionListener;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Controller for the search screen. It covers the input with its length cap, the clear and voice
 * buttons, the result list and voice results.
 */
public final class AddWordController implements VoiceRecFragment.ResultListener {
    public final SearchBinding binding;
    public final FragmentManager fragmentManager;
    public final Callback callback;
    public final ListToolbarController listController;
    public final ViewActionListener softInput;

    public interface Callback extends DefCallback {
        void onTextEntered(String text);
    }

    public AddWordController(SearchBinding searchBinding, FragmentManager fm, ViewActionListener viewActionListener, RecyclerView.RecycledViewPool defPool, String inputWord, SnackbarFactory snackbarFactory, SharedPreferences sharedPreferences, IntRange wordLength, Callback callback) {
        this.binding = searchBinding;
        this.fragmentManager = fm;
        this.softInput = viewActionListener;
        this.callback = callback;
        RecyclerView recyclerView = searchBinding.list;
        MaterialToolbar materialToolbar = searchBinding.toolbar;
        LinearProgressIndicator linearProgressIndicator = searchBinding.progress;
        this.listController = new ListToolbarController(recyclerView, materialToolbar, defPool, linearProgressIndicator, snackbarFactory, sharedPreferences, callback);
        Function0 clearAction = new ClearButtonUpdater(searchBinding);
        EditText editText = searchBinding.searchInput;
        // Only the upper end of the range is used here, so a range of 1..30 allows at most 30
        // characters and the lower bound is not checked. The filter also applies to appended text,
        // so a prefill or voice result longer than the cap is cut to it.
        editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(wordLength.getLast())});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                callback.onTextEntered(String.valueOf(editable));
                searchBinding.list.scrollToPosition(0);
                // The buttons are refreshed after the callback and the scroll, so they match the
                // text now shown.
                clearAction.invoke();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // This sets the buttons for any text the input already holds, because the watcher only
        // fires on later changes.
        clearAction.invoke();
        if (ViewExtensionsKt.consumeFirstAttach(searchBinding)) {
            // Prefill with the given text, or else ask for the keyboard
            boolean hasText = false;
            if (inputWord != null) {
                if (!StringsKt.isBlank(inputWord)) {
                    hasText = true;
                }
            }
            if (hasText) {
                // Appending goes through the length filter and the watcher, so the callback
                // receives the prefilled word as if it were typed. A null word, or a blank one
                // such as "  ", takes the other branch instead.
                editText.append(inputWord);
            } else {
                viewActionListener.onAction(editText);
            }
        }
        RecyclerView list = searchBinding.list;
        RecyclerView.Adapter adapter = list.getAdapter();
        // The observer is registered only if the list already has an adapter at this point; an
        // adapter set later gets no scroll-to-top handling from this controller.
        if (adapter != null) {
            ScrollTopObserver observer = new ScrollTopObserver(adapter, list);
            adapter.registerAdapterDataObserver(observer);
        }
        searchBinding.clearButton.setOnClickListener(new ClearInputClickListener(searchBinding, this));
        searchBinding.voiceButton.setOnClickListener(new AddWordClickListener(this));
        // A voice fragment already added under this tag is pointed at this controller so its
        // results reach the current input. The cast assumes that anything stored under that tag is
        // a VoiceRecFragment.
        Fragment fragment = fm.findFragmentByTag("add_word");
        if (fragment != null) {
            ((VoiceRecFragment) fragment).listener = this;
        }
    }

    @Override
    public void onResult(String text) {
        // Null results are ignored. Any text is appended after the existing input instead of
        // replacing it, so the watcher reports the combined string.
        if (text != null) {
            this.binding.searchInput.append(text);
        }
    }
}
