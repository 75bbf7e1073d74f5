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
    public final void onClick(View __) {
        Toolbar this_ = this.toolbar;
        n.v.c.m_2.e(this_, "$this_setNavAsBack");
        Context context = this_.getContext();
        ComponentActivity activity;
        // Any context that is not an l.l.b.p_2, such as a wrapper around the activity, leaves
        // activity null, so the click does nothing.
        if (context instanceof l.l.b.p_2) activity = (l.l.b.p_2) context;
        else activity = null;
        if (activity != null) activity.onBackPressed();
    }
}
