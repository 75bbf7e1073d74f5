package app.learn.di;

import app.dict.api.WordRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.a.c.n.a;

/**
 * Builds a new LearnViewModel from the scope's WordRepository on each call; params is not used.
 */
public final class RepoViewModelFactory extends Lambda implements Function2<a, p.a.c.k.a, LearnViewModel> {

  public static final RepoViewModelFactory INSTANCE = new RepoViewModelFactory();

  public RepoViewModelFactory() {
    super(2);
  }

  @Override
  public LearnViewModel invoke(a scope, p.a.c.k.a params) {
    Intrinsics.e(scope, "$this$viewModel");
    Intrinsics.e(params, "it");
    return new LearnViewModel((WordRepository) scope.a(Reflection.a(WordRepository.class), null, null));
  }
}
