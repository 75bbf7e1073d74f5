package app.feature.learn;

import android.os.Bundle;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParametersKt;

public final class SavedTrainingArgsWords extends Lambda implements Function0 {
    public final LearnFragment fragment;

    public SavedTrainingArgsWords(LearnFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = fragment.getArguments();

        // Args are read from the fragment's arguments under the LearnArgs class name as key. A missing bundle or
        // missing args gives an empty word list and openFirst false.
        LearnFragment.LearnArgs args = bundle == null ? null : (LearnFragment.LearnArgs) bundle.getParcelable(LearnFragment.LearnArgs.class.getName());

        List<Long> initialWordIds = args == null ? null : args.initialWordIds;

        boolean openFirst = args == null ? false : args.openFirst;
        // Order matters: TrainingViewModelParams reads index 0 as the word id list and index 1 as
        // openFirst.
        return DefinitionParametersKt.parametersOf(new Object[]{initialWordIds == null ? EmptyList.INSTANCE : initialWordIds, openFirst});
    }
}
