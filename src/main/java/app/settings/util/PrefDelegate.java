/*
 * Property delegate that backs a value with SharedPreferences. getValue runs the read function on
 * the preferences. setValue opens an editor, runs the write function on it, then applies it. The
 * preferences are obtained once, on first access, and both paths then reuse them.
 */
package app.settings.util;

import android.content.SharedPreferences;

public final class PrefDelegate<T> {
    public final kotlin.Lazy prefs;
    public final kotlin.jvm.functions.Function1<SharedPreferences, T> read;
    public final kotlin.jvm.functions.Function2<SharedPreferences.Editor, T, kotlin.Unit> write;

    public PrefDelegate(kotlin.jvm.functions.Function0<? extends SharedPreferences> prefsProvider,
                        kotlin.jvm.functions.Function1<? super SharedPreferences, ? extends T> read,
                        kotlin.jvm.functions.Function2<? super SharedPreferences.Editor, ? super T, kotlin.Unit> write) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefsProvider, "prefsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(read, "read");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(write, "write");
        this.read = (kotlin.jvm.functions.Function1<SharedPreferences, T>) read;
        this.write = (kotlin.jvm.functions.Function2<SharedPreferences.Editor, T, kotlin.Unit>) write;
        // The provider is called on the first get or set rather than at construction, and its
        // result is cached from then on.
        this.prefs = kotlin.LazyKt.lazy(new PrefsProviderFunction(prefsProvider));
    }

    public Object getValue(kotlin.reflect.KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // The property argument is only null-checked; the read function alone decides what is
        // returned.
        return this.read.invoke((SharedPreferences) this.prefs.getValue());
    }

    public void setValue(kotlin.reflect.KProperty property,
                         Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefs.getValue()).edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        this.write.invoke(editor, (T) value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following getValue already sees the new value.
        editor.apply();
    }
}
