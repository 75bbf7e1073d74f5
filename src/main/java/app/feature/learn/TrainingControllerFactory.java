/*
 * Koin factory function that builds the shared LearnInteractorImpl. TrainingModuleDefinition
 * registers INSTANCE as the Kind.Single definition for LearnModel. Koin calls invoke with the
 * resolving scope the first time a LearnModel is requested, then reuses that object.
 */
package app.feature.learn;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.dict.api.WordRepository;
import app.learn.model.LearnInteractorImpl;
import app.settings.SettingsStore;

public final class TrainingControllerFactory extends Lambda<LearnInteractorImpl> implements Function2<Scope, DefinitionParameters, LearnInteractorImpl> {
    /**
     * Holds no state, so one shared instance serves as the definition function.
     */
    public static final TrainingControllerFactory INSTANCE = new TrainingControllerFactory();

    public TrainingControllerFactory() {
        super(2);
    }

    /**
     * Builds LearnInteractorImpl from the WordRepository and SettingsStore resolved through
     * single with no qualifier. The parameter holder it is not used.
     */
    @Override
    public LearnInteractorImpl invoke(Scope single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get resolves by Kotlin class with no qualifier and no parameters. It fails if
        // WordRepository or SettingsStore has no definition reachable from this scope.
        return new LearnInteractorImpl((WordRepository) single.get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null), (SettingsStore) single.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
