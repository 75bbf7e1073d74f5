/*
 * Inflates a list item layout from its parent and layout id. attachToRoot is false, so the view is
 * returned unattached and the list adds it to the parent itself.
 */
package app.addword.importing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemInflater extends Lambda implements Function2 {
    public static final ItemInflater INSTANCE = new ItemInflater();

    public ItemInflater() {
        super(2);
    }

    @Override
    public Object invoke(Object group, Object layoutId) {
        ViewGroup parent = (ViewGroup) group;
        return LayoutInflater.from(parent.getContext()).inflate(((Number) layoutId).intValue(), parent, false);
    }
}
