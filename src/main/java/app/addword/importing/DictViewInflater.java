/*
 * Inflates the given row layout using the parent's context and layout params without attaching the
 * view, because RecyclerView adds each row itself and rejects a view that already has a parent.
 */
package app.addword.importing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DictViewInflater extends Lambda implements Function2 {
    public static final DictViewInflater INSTANCE = new DictViewInflater();

    public DictViewInflater() {
        super(2);
    }

    @Override
    public Object invoke(Object parent, Object layout) {
        return invoke((ViewGroup) parent, ((Number) layout).intValue());
    }

    public View invoke(ViewGroup viewGroup, int layout) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
    }
}
