package app.learn.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import n.s.h;

import p.a.c.j.a;

public final class LearnModuleDefinition extends Lambda implements Function1<a, Unit> {

  public static final LearnModuleDefinition INSTANCE = new LearnModuleDefinition();

  public LearnModuleDefinition() {
    super(1);
  }

  @Override
  public Unit invoke(a module) {
    Intrinsics.e(module, "$this$module");
    // RepoViewModelFactory supplies each instance. The definition is keyed by the LearnViewModel
    // class, uses the module's scope qualifier and is registered with the Factory kind.
    RepoViewModelFactory factory = RepoViewModelFactory.INSTANCE;
    p.a.c.f.d options = module.a(false, false);
    p.a.c.l.a scopeQualifier = module.c_3;
    h qualifier = h.f;
    p.a.c.f.c kind = p.a.c.f.c.Factory;
    p.a.c.f.a<LearnViewModel> it = new p.a.c.f.a<>(scopeQualifier, Reflection.a(LearnViewModel.class), null, factory, kind, qualifier, options, null, 128);
    m.c.a.c.a.m(module.f, it);
    m.c.a.c.a.O1(it);
    return Unit.INSTANCE;
  }
}
