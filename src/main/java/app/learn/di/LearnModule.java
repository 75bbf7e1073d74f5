package app.learn.di;

public final class LearnModule {

  /**
   * Module holding the LearnViewModel definition built by LearnModuleDefinition.
   */
  public static final p.a.c.j.a learnModule = m.c.a.c.a.t1(false, false, LearnModuleDefinition.INSTANCE, 3);
}
