/*
 * Builds AppSettings from the Context and SharedPreferences that are resolved by type from the
 * calling scope.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AppSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CryptoStoreProvider extends Lambda implements Function2 {

    public static final CryptoStoreProvider INSTANCE = new CryptoStoreProvider();

    public CryptoStoreProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        // The receiver and parameters are null-checked, and the parameters are not otherwise used.
        Intrinsics.checkNotNullParameter(self, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context and SharedPreferences must both be defined when AppSettings is first requested;
        // if either is missing, get throws and AppSettings is not built.
        return new AppSettings((Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) self.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
