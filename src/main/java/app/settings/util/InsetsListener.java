package app.settings.util;

import android.view.View;

import l.h.j.b0;

/**
 * The listener receives the watched view from the constructor, not the view the framework passes
 * in.
 */
public final class InsetsListener implements l.h.j.l_2 {
    public final n.v.b.p_2 listener;
    public final View view;
    public final int insetTypes;

    public InsetsListener(n.v.b.p_2 listener, View view, int insetTypes) {
        this.listener = listener;
        this.view = view;
        this.insetTypes = insetTypes;
    }

    @Override
    public final b0 a(View __, b0 windowInsets) {
        n.v.b.p_2 listener = this.listener;
        View view = this.view;
        int insetTypes = this.insetTypes;
        n.v.c.m_2.e(listener, "$listener");
        n.v.c.m_2.e(view, "$this_onInsets");
        // insetTypes decides which insets are handed on.
        l.h.d.b_2 s = windowInsets.b.f(insetTypes);
        n.v.c.m_2.d(s, "windowInsets.getInsets(types)");
        listener.q(view, s);
        // The incoming object is returned untouched; nothing here consumes it.
        return windowInsets;
    }
}
