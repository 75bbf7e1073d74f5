package app.feature.learn;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.a.c.n.a;

import app.dict.api.WordRepository;
import app.learn.model.LearnInteractorImpl;
import app.settings.SettingsStore;

public final class TrainingControllerFactory extends Lambda<LearnInteractorImpl> implements Function2<a, p.a.c.k.a, LearnInteractorImpl> {
    public static final TrainingControllerFactory INSTANCE = new TrainingControllerFactory();

    public TrainingControllerFactory() {
        super(2);
    }

    /**
     * Builds LearnInteractorImpl from the WordRepository and SettingsStore resolved through
     * single1 with no qualifier. The parameter holder it is not used.
     */
    @Override
    public LearnInteractorImpl invoke(a single, p.a.c.k.a it) {
        a single1 = single;
        p.a.c.k.a it1 = it;
        Intrinsics.checkNotNullParameter(single1, "$this$single");
        Intrinsics.checkNotNullParameter(it1, "it");
        return new LearnInteractorImpl((WordRepository) single1.a(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null), (SettingsStore) single1.a(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
