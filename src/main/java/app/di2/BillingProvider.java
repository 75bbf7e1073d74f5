/*
 * Builds a WordsInteractorImp from the Context, WordRepository and BillingSource that the
 * container resolves by type from the calling scope.
 */
package app.di2;

import android.content.Context;

import app.dict.api.WordRepository;
import app.feature.iab.BillingSource;
import app.feature.iab.WordsInteractorImp;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class BillingProvider extends Lambda implements Function2 {

    public static final BillingProvider INSTANCE = new BillingProvider();

    public BillingProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        Intrinsics.checkNotNullParameter(self, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // All three dependencies are looked up without qualifier or parameters. If any is
        // undefined when the first request arrives, get throws and no WordsInteractorImp is built.
        return new WordsInteractorImp((Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WordRepository) self.get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null), (BillingSource) self.get(Reflection.getOrCreateKotlinClass(BillingSource.class), null, null));
    }
}
