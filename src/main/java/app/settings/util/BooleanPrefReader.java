/*
 * Reads a boolean preference and passes it through a mapping function, returning whatever that
 * function yields.
 */
package app.settings.util;

import android.content.SharedPreferences;

public final class BooleanPrefReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 read;
    public final String key;

    public BooleanPrefReader(kotlin.jvm.functions.Function1 read, String key) {
        super(/* arity = */ 2);
        this.read = read;
        this.key = key;
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        SharedPreferences prefs = (SharedPreferences) receiver;
        String it = (String) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefs, "$this$singlePrefDelegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The second argument is only null-checked; the lookup uses the key given at construction,
        // and a missing entry reads as false before mapping.
        return this.read.invoke(prefs.getBoolean(this.key, false));
    }
}
