/*
 * Fills the training Koin module with two definitions. The first is a factory for
 * TrainingViewModel, built by TrainingViewModelParams from the definition parameters. The second
 * is a single for LearnModel, built by TrainingControllerFactory. Each BeanDefinition is added to
 * the module's definition set, and the view-model one is then flagged so Koin's Android view-model
 * support picks it up. TrainingModule passes INSTANCE to module(), which runs invoke once while
 * building the module.
 */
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

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2 viewModelDefinition = TrainingViewModelParams.INSTANCE;
        // makeOptions(false, false) gives a definition that is not created eagerly and may not
        // override an existing one.
        Options viewModelOptions = module.makeOptions(false, false);
        Qualifier viewModelScopeQualifier = module.getRootScope();
        List viewModelSecondaryTypes = EmptyList.INSTANCE;
        // Both definitions use the module's root scope qualifier and no secondary types.
        BeanDefinition viewModelBean = new BeanDefinition(
                viewModelScopeQualifier, Reflection.getOrCreateKotlinClass(TrainingViewModel.class), null,
                viewModelDefinition, Kind.Factory, viewModelSecondaryTypes, viewModelOptions,
                new Properties()
        );
        // Kind.Factory builds a new TrainingViewModel on each resolution, using whatever
        // parameters that call supplies.
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), viewModelBean);
        // Flags the bean that was just added, so this must follow its creation and use the same
        // object.
        ModuleExtKt.setIsViewModel(viewModelBean);
        Function2 singleDefinition = TrainingControllerFactory.INSTANCE;
        Options singleOptions = module.makeOptions(false, false);
        Qualifier singleScopeQualifier = module.getRootScope();
        List singleSecondaryTypes = EmptyList.INSTANCE;
        // Registered under LearnModel rather than LearnInteractorImpl, so lookups must ask for
        // LearnModel, as TrainingViewModel does. Kind.Single keeps one instance.
        BeanDefinition singleBean = new BeanDefinition(
                singleScopeQualifier, Reflection.getOrCreateKotlinClass(LearnModel.class), null,
                singleDefinition, Kind.Single, singleSecondaryTypes, singleOptions,
                new Properties()
        );
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), singleBean);
        return Unit.INSTANCE;
    }
}
