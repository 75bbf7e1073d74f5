/*
 * Koin factory function that builds a LearnViewModel from the WordRepository found in the calling
 * scope; one stateless instance is shared.
 */
package app.learn.di;

import app.dict.api.WordRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepoViewModelFactory extends Lambda<LearnViewModel> implements Function2<Scope, DefinitionParameters, LearnViewModel> {

  public static final RepoViewModelFactory INSTANCE = new RepoViewModelFactory();

  public RepoViewModelFactory() {
    super(2);
  }

  @Override
  public LearnViewModel invoke(Scope scope, DefinitionParameters params) {
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(params, "it");
    // The definition parameters are checked but not used; the repository is resolved by type alone
    // with no qualifier, so Koin fails here if no WordRepository is registered.
    return new LearnViewModel((WordRepository) scope.get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null));
  }
}
