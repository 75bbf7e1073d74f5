package app.feature.learn;

import m.c.a.c.a;

public final class TrainingModule {

    /**
     * Built from TrainingModuleDefinition, which registers TrainingViewModel and LearnModel.
     */
    public static final p.a.c.j.a trainingModule = a.t1(false, false, TrainingModuleDefinition.INSTANCE, 3);
}
