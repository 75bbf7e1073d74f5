/*
 * Builds the ViewActionListener for an activity scope as a SoftInputImp wrapping that activity,
 * which is resolved from the scope as FragmentActivity.
 */
package app.di;

import app.helper.SoftInputImp;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PresenterProvider extends Lambda implements Function2 {

    public static final PresenterProvider INSTANCE = new PresenterProvider();

    /**
     * Arity 2 matches the container's definition shape: a scope receiver plus definition
     * parameters.
     */
    public PresenterProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        // The receiver is the scope being resolved, and it must hold a FragmentActivity binding or
        // the lookup below throws.
        Intrinsics.checkNotNullParameter(self, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new SoftInputImp is built on each call around whatever the scope resolves for
        // FragmentActivity.
        return new SoftInputImp((FragmentActivity) self.get(Reflection.getOrCreateKotlinClass(FragmentActivity.class), null, null));
    }
}
