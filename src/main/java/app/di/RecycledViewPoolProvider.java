/*
 * Creates a fresh RecyclerView view pool for an activity scope, with per-view-type limits on how
 * many spare views the pool keeps for reuse.
 */
package app.di;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RecycledViewPoolProvider extends Lambda implements Function2 {

    public static final RecycledViewPoolProvider INSTANCE = new RecycledViewPoolProvider();

    public RecycledViewPoolProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        Intrinsics.checkNotNullParameter(self, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Limits are keyed by view-type ids 0 to 4. Type 2 keeps up to 50 spare views and the
        // others keep 10. Any type without a call here keeps the library default of 5.
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 50);

        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(4, 10);
        return viewPool;
    }
}
