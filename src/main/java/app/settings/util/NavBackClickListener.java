package app.settings.util;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Sends a toolbar navigation click to the hosting activity's back handling.
 */
public final class NavBackClickListener implements View.OnClickListener {
    public final Toolbar toolbar;

    public NavBackClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "$this_setNavAsBack");
        Context context = toolbar.getContext();
        ComponentActivity activity;
        // Any context that is not an androidx.fragment.app.FragmentActivity, such as a wrapper around the activity, leaves
        // activity null, so the click does nothing.
        if (context instanceof androidx.fragment.app.FragmentActivity) activity = (androidx.fragment.app.FragmentActivity) context;
        else activity = null;
        if (activity != null) activity.onBackPressed();
    }
}
