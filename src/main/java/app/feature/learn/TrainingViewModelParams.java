/*
 * Koin factory function for TrainingViewModel. It reads the two definition parameters by position
 * and passes them to the constructor. SavedTrainingArgsWords supplies them in the same order: word
 * list, then boolean.
 */
package app.feature.learn;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TrainingViewModelParams extends Lambda<TrainingViewModel> implements Function2<Scope, DefinitionParameters, TrainingViewModel> {
    public static final TrainingViewModelParams INSTANCE = new TrainingViewModelParams();

    public TrainingViewModelParams() {
        super(2);
    }

    @Override
    public TrainingViewModel invoke(Scope viewModel, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "$dstr$initialWords$openFirst");
        // elementAt picks by index, so parameters given in another order or count fail here.
        List<Long> initialWords = (List) params.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        // Unboxing throws if the second parameter is null.
        boolean openFirst = ((Boolean) params.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class)));
        return new TrainingViewModel(initialWords, openFirst);
    }
}
