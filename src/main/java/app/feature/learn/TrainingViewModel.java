package app.feature.learn;

import java.util.List;

import app.dict.api.WordRepository;
import app.learn.model.LearnModel;
import app.learn.model.LearnModelImp;
import app.learn.model.LearnScreenContract;
import app.settings.SettingsStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.lifecycle.e0;

import p.a.c.d.a;

public final class TrainingViewModel extends e0 implements a {

    public final LearnScreenContract interactor;

    /**
     * initialWordIds must be non-null; an empty list is accepted, and SavedTrainingArgsWords
     * passes one when no args were saved.
     */
    public TrainingViewModel(List<Long> initialWordIds, boolean openFirst) {
        Intrinsics.checkNotNullParameter(initialWordIds, "initialWordIds");

        // Dependencies come from the component's own scope if it has one, otherwise from the root scope
        boolean hasOwnScope = (Object) this instanceof p.a.c.d.b_2;
        // LearnModel is fetched by the exact type TrainingModuleDefinition registers, so it yields
        // the instance TrainingControllerFactory builds.
        this.interactor = new LearnModelImp(initialWordIds, openFirst, l.h.b.g.B(this),
                (WordRepository) (hasOwnScope ? ((p.a.c.d.b_2) (Object) this).a() : b().a.b()).a(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null),
                (SettingsStore) (hasOwnScope ? ((p.a.c.d.b_2) (Object) this).a() : b().a.b()).a(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null),
                (LearnModel) (hasOwnScope ? ((p.a.c.d.b_2) (Object) this).a() : b().a.b()).a(Reflection.getOrCreateKotlinClass(LearnModel.class), null, null));
    }

    @Override
    public p.a.c.a b() {
        return m.c.a.c.a.E0(this);
    }

}
