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
 * Typed references to the search screen: the input with its clear button, image, progress bar,
 * result list and toolbar. getRoot returns the ConstraintLayout.
 */
public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final EditText searchInput;
    public final LinearProgressIndicator progress;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public final ImageView clearButton;

    public SearchBinding(ConstraintLayout root, AppBarLayout appBar, ImageView image, EditText searchInput,
            LinearProgressIndicator progress, RecyclerView list, MaterialToolbar toolbar, ImageView clearButton) {
        this.root = root;
        this.image = image;
        this.searchInput = searchInput;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
        this.clearButton = clearButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchBinding bind(View rootView) {
        return new SearchBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.addWordBar),
                rootView.findViewById(R.id.addWordClear), rootView.findViewById(R.id.addWordInput),
                rootView.findViewById(R.id.addWordProgress), rootView.findViewById(R.id.addWordRv),
                rootView.findViewById(R.id.addWordToolbar), rootView.findViewById(R.id.addWordVoice));
    }
}
