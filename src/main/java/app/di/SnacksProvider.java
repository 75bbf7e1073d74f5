/*
 * Supplies the SnackbarFactory for an activity scope as a SnacksImp bound to that scope's
 * FragmentActivity.
 */
package app.di;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import ru.dravalia.vocup.helper.SnacksImp;

public final class SnacksProvider extends Lambda implements Function2 {

    public static final SnacksProvider INSTANCE = new SnacksProvider();

    /**
     * Arity 2: the container calls this with the scope and the definition parameters.
     */
    public SnacksProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        // The lookup below throws if the scope holds no FragmentActivity binding, so this provider
        // works only inside an activity scope.
        Intrinsics.checkNotNullParameter(self, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new SnacksImp is built on each call from the scope's FragmentActivity binding.
        return new SnacksImp((FragmentActivity) self.get(Reflection.getOrCreateKotlinClass(FragmentActivity.class), null, null));
    }
}
