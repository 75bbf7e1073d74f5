package app.learn.di;

import explore.model.KitsSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * Deferred lookup: resolves the owner's ExploreViewModel only when invoked and returns its model.
 */
public final class ExploreViewModelLazy extends Lambda<KitsSource> implements Function0<KitsSource> {

  public final Fragment owner;

  public ExploreViewModelLazy(Fragment owner) {
    super(/* arity = */ 0);
    this.owner = owner;
  }

  @Override
  public KitsSource invoke() {
    return ((ExploreViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(ExploreViewModel.class), null)).model;
  }
}
