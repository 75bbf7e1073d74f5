/*
 * Collects the add-list screen views into typed fields, built by bind from the screen's root view
 * through one id lookup per view.
 */
package feature.addword.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.dravalia.vocup.R;

/**
 * Typed references to the add-list screen views; getRoot returns the ConstraintLayout, so that is
 * the view to attach.
 */
public final class AddWordBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator progress;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    public AddWordBinding(ConstraintLayout root, AppBarLayout appBar, LinearProgressIndicator progress,
            RecyclerView list, MaterialToolbar toolbar) {
        this.root = root;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AddWordBinding bind(View rootView) {
        // The root is cast to ConstraintLayout, and each child is found by id and passed in
        // constructor order: app bar, progress, list, toolbar. findViewById returns null for an id
        // absent from the layout, so a missing view leaves its field null instead of failing here.
        // A root of another type throws ClassCastException.
        return new AddWordBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.addListBar),
                rootView.findViewById(R.id.addListProgress), rootView.findViewById(R.id.addListRv),
                rootView.findViewById(R.id.addListToolbar));
    }
}
