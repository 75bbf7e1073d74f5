/*
 * Lazy supplier of the learn screen's KitsSource for a fragment: each call fetches LearnViewModel
 * through Koin and returns its model field.
 */
package app.learn.di;

import explore.model.KitsSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class LearnViewModelLazy extends Lambda<KitsSource> implements Function0<KitsSource> {

  public final Fragment owner;

  public LearnViewModelLazy(Fragment owner) {
    super(/* arity = */ 0);
    this.owner = owner;
  }

  @Override
  public KitsSource invoke() {
    // The view model comes from the fragment's own store, so repeated calls while the fragment
    // lives return the same model; qualifier and parameters are both null.
    return ((LearnViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(LearnViewModel.class), null)).model;
  }
}
