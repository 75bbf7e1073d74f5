/*
 * Holds the main screen's root layout, app bar and recycler list, so callers reach them without
 * repeated lookups.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Groups the main screen's views; getRoot() returns root as the single view that stands for the whole
 * binding.
 */
public final class MainBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public final AppBarLayout appBar;

    public final RecyclerView list;

    public MainBinding(
            LinearLayout root,
            AppBarLayout appBar,
            RecyclerView list
    ) {
        this.root = root;
        this.appBar = appBar;
        this.list = list;
    }

    /**
     * view must be the LinearLayout root or the cast throws; the bar and list are found by id
     * inside it, and a missing id leaves that field null.
     */
    public static MainBinding bind(View view) {
        return new MainBinding((LinearLayout) view,
                view.findViewById(ru.dravalia.vocup.R.id.exploreBar),
                view.findViewById(ru.dravalia.vocup.R.id.exploreRv));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
