/*
 * Converts a value with the given function and stores the result as a boolean in a
 * SharedPreferences editor, under the key passed at call time.
 */
package app.settings.util;

import android.content.SharedPreferences;

public final class BooleanPrefWriter extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1 read;

    public BooleanPrefWriter(kotlin.jvm.functions.Function1 read) {
        super(/* arity = */ 3);
        this.read = read;
    }

    @Override
    public Object invoke(Object receiver, Object keyArgument, Object value) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) receiver;
        String k = (String) keyArgument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editor, "$this$singlePrefDelegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(k, "k");
        // The converter must return a Boolean: another type fails the cast, and null fails
        // unboxing. Nothing is committed here; the caller applies the editor.
        editor.putBoolean(k, (Boolean) this.read.invoke(value));
        return kotlin.Unit.INSTANCE;
    }
}
