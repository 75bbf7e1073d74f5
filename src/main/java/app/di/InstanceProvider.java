package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class InstanceProvider extends Lambda implements Function2 {

    public final Object value;

    /**
     * Every call to invoke returns this same object, so the container hands out one fixed instance
     * however often it asks.
     */
    public InstanceProvider(Object value) {
        super(2);
        this.value = value;
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        Intrinsics.checkNotNullParameter(self, "$this$createSingle");
        Intrinsics.checkNotNullParameter(it, "it");
        return value;
    }
}
