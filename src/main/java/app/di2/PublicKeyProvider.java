/*
 * Builds an IabImp from the scope's Context and a fixed string literal passed as its second
 * constructor argument.
 */
package app.di2;

import android.content.Context;

import app.feature.iab.IabImp;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PublicKeyProvider extends Lambda implements Function2 {

    public static final PublicKeyProvider INSTANCE = new PublicKeyProvider();

    public PublicKeyProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        // Only the Context is resolved from the container; the parameters are unused.
        Intrinsics.checkNotNullParameter(self, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The string is fixed at build time, so changing it means editing this line, since no
        // container lookup supplies it.
        return new IabImp(
                (Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                "YOUR_BASE64_ENCODED_PUBLIC_KEY");
    }
}
