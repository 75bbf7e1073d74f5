/*
 * Opens the app's private SharedPreferences file named base_prefs through the Context resolved
 * from the scope.
 */
package app.di2;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PrefsProvider extends Lambda implements Function2 {

    public static final PrefsProvider INSTANCE = new PrefsProvider();

    /**
     * Arity 2: a scope receiver plus definition parameters.
     */
    public PrefsProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        // Each call reopens the file by name, and the platform returns the same SharedPreferences
        // object for a given name within a process, so repeated calls share one store.
        Intrinsics.checkNotNullParameter(self, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Renaming "base_prefs" opens a different file, so values saved under the old name are no
        // longer read.
        return ((Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("base_prefs", Context.MODE_PRIVATE);
    }
}
