package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Groups the main screen's views; a() returns root as the single view that stands for the whole
 * binding.
 */
public final class MainBinding implements l.w.a {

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

    @Override
    public View a() {
        return root;
    }
}
