/*
 * Builds a RepoImp over a new DbImp and a new ApiImp, each given the Context resolved from the
 * calling scope.
 */
package app.di2;

import android.content.Context;

import app.data.repo.RepoImp;
import app.data.imp.db.DbImp;
import app.dict.db.ApiImp;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryBundleProvider extends Lambda implements Function2 {

    public static final RepositoryBundleProvider INSTANCE = new RepositoryBundleProvider();

    public RepositoryBundleProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        Intrinsics.checkNotNullParameter(self, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is looked up twice, once per constructor, and both lookups hit the same
        // unqualified definition. The DbImp and ApiImp are created on each call and are held only
        // by the RepoImp returned here.
        return new RepoImp(
                new DbImp((Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)),
                new ApiImp((Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
    }
}
