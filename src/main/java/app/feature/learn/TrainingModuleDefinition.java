package app.feature.learn;

import java.util.List;

import app.learn.model.LearnModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TrainingModuleDefinition extends Lambda<Unit> implements Function1<p.a.c.j.a, Unit> {
    public static final TrainingModuleDefinition INSTANCE = new TrainingModuleDefinition();

    public TrainingModuleDefinition() { super(1); }

    /**
     * Registers two definitions: TrainingViewModel as a Factory built by TrainingViewModelParams,
     * and LearnModel as a Single built by TrainingControllerFactory.
     */
    @Override
    public Unit invoke(p.a.c.j.a it) {
        p.a.c.j.a module = it;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2 definition = TrainingViewModelParams.INSTANCE;
        p.a.c.f.d viewModelOptions = module.a(false, false);
        p.a.c.l.a viewModelScopeQualifier = module.c_3;
        List secondaryTypes = EmptyList.INSTANCE;
        // Both definitions use the module's c_3 qualifier and no secondary types.
        p.a.c.f.a rootDefinition = new p.a.c.f.a(
                viewModelScopeQualifier, Reflection.getOrCreateKotlinClass(TrainingViewModel.class), null,
                definition, p.a.c.f.c.Factory, secondaryTypes, viewModelOptions,
                null, '\u0080'
        );
        m.c.a.c.a.m(module.f, rootDefinition);
        m.c.a.c.a.O1(rootDefinition);
        Function2 definition1 = TrainingControllerFactory.INSTANCE;
        p.a.c.f.d singleOptions = module.a(false, false);
        p.a.c.l.a singleScopeQualifier = module.c_3;
        List secondaryTypes1 = EmptyList.INSTANCE;
        // The key type is LearnModel, not LearnInteractorImpl, so lookups must ask for LearnModel,
        // as TrainingViewModel does.
        p.a.c.f.a rootDefinition1 = new p.a.c.f.a(
                singleScopeQualifier, Reflection.getOrCreateKotlinClass(LearnModel.class), null,
                definition1, p.a.c.f.c.Single, secondaryTypes1, singleOptions,
                null, '\u0080'
        );
        m.c.a.c.a.m(module.f, rootDefinition1);
        return Unit.INSTANCE;
    }
}
