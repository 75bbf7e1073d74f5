/*
 * Inflates a row layout for the list's adapter delegate, from the parent and layout id it
 * receives.
 */
package app.dict.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ItemWordInflater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ItemWordInflater INSTANCE = new ItemWordInflater();

    public ItemWordInflater() {
        super(2);
    }

    @Override
    public Object invoke(Object value, Object param) {
        ViewGroup parent = (ViewGroup) value;
        int layoutId = ((Number) param).intValue();
        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches row views itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
