/*
 * Gathers the search screen views into typed fields, built by bind from the root view with one id
 * lookup per view. getRoot is the only behaviour it adds as a ViewBinding.
 */
package feature.addword.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.dravalia.vocup.R;

/**
 * Typed references to the search screen: the input with its clear and voice buttons, progress bar,
 * result list and toolbar. getRoot returns the ConstraintLayout.
 */
public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * clearButton and voiceButton are plain ImageViews, and no listeners are set on them here, so
     * the caller wires their clicks.
     */
    public final ImageView clearButton;
    public final EditText searchInput;
    public final LinearProgressIndicator progress;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public final ImageView voiceButton;

    /**
     * Arguments follow the order of bind's lookups: app bar, clear, input, progress, list,
     * toolbar, voice. Swapping two same-typed ImageView ids would compile but bind the wrong
     * views.
     */
    public SearchBinding(ConstraintLayout root, AppBarLayout appBar, ImageView clearButton, EditText searchInput,
            LinearProgressIndicator progress, RecyclerView list, MaterialToolbar toolbar, ImageView voiceButton) {
        this.root = root;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
        this.voiceButton = voiceButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchBinding bind(View rootView) {
        // Each findViewById result is passed straight through, so a view absent from the layout
        // leaves its field null. A root that is not a ConstraintLayout makes the cast throw
        // ClassCastException.
        return new SearchBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.addWordBar),
                rootView.findViewById(R.id.addWordClear), rootView.findViewById(R.id.addWordInput),
                rootView.findViewById(R.id.addWordProgress), rootView.findViewById(R.id.addWordRv),
                rootView.findViewById(R.id.addWordToolbar), rootView.findViewById(R.id.addWordVoice));
    }
}
