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

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

public final class TrainingModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final TrainingModuleDefinition INSTANCE = new TrainingModuleDefinition();

    public TrainingModuleDefinition() { super(1); }

    /**
     * Registers two definitions: TrainingViewModel as a Factory built by TrainingViewModelParams,
     * and LearnModel as a Single built by TrainingControllerFactory.
     */
    @Override
    public Unit invoke(Module it) {
        Module module = it;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2 definition = TrainingViewModelParams.INSTANCE;
        Options viewModelOptions = module.makeOptions(false, false);
        Qualifier viewModelScopeQualifier = module.getRootScope();
        List secondaryTypes = EmptyList.INSTANCE;
        // Both definitions use the module's root scope qualifier and no secondary types.
        BeanDefinition rootDefinition = new BeanDefinition(
                viewModelScopeQualifier, Reflection.getOrCreateKotlinClass(TrainingViewModel.class), null,
                definition, Kind.Factory, secondaryTypes, viewModelOptions,
                new Properties()
        );
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), rootDefinition);
        ModuleExtKt.setIsViewModel(rootDefinition);
        Function2 definition1 = TrainingControllerFactory.INSTANCE;
        Options singleOptions = module.makeOptions(false, false);
        Qualifier singleScopeQualifier = module.getRootScope();
        List secondaryTypes1 = EmptyList.INSTANCE;
        // The key type is LearnModel, not LearnInteractorImpl, so lookups must ask for LearnModel,
        // as TrainingViewModel does.
        BeanDefinition rootDefinition1 = new BeanDefinition(
                singleScopeQualifier, Reflection.getOrCreateKotlinClass(LearnModel.class), null,
                definition1, Kind.Single, secondaryTypes1, singleOptions,
                new Properties()
        );
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), rootDefinition1);
        return Unit.INSTANCE;
    }
}
