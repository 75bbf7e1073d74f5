/*
 * Inflater lambda for word rows. Given a parent ViewGroup and a layout id, it inflates the layout
 * with the parent's context and parent layout params, without attaching it to the parent.
 */
package app.addword.importing;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.ViewGroup;

public final class WordItemAdapterFactory extends Lambda implements Function2 {

    public static final WordItemAdapterFactory INSTANCE = new WordItemAdapterFactory();

    public WordItemAdapterFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object parent, Object layout) {
        ViewGroup group = (ViewGroup) parent;
        return LayoutInflater.from(group.getContext()).inflate(((Number) layout).intValue(), group, false);
    }
}
