/*
 * Builds the RateHelper that AppModule registers as a Single in the root scope, passing it the
 * Context and SharedPreferences that the container resolves by type.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.helper.RateHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PreferencesProvider extends Lambda implements Function2 {

    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    public PreferencesProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        Intrinsics.checkNotNullParameter(self, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups use no qualifier and no parameters, so they throw unless Context and
        // SharedPreferences are defined when RateHelper is first requested.
        return new RateHelper((Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) self.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
