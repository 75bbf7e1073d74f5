/*
 * Android view model that owns the explore model used by the learn screen, building it from a
 * WordRepository.
 */
package app.learn.di;

import androidx.lifecycle.ViewModel;

import app.dict.api.WordRepository;
import explore.model.ExploreModelImp;
import explore.model.KitsSource;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

public final class LearnViewModel extends ViewModel {

  public final KitsSource model;

  public LearnViewModel(WordRepository repo) {
    super();
    Intrinsics.checkNotNullParameter(repo, "repo");
    // Passing viewModelScope ties the model's coroutines to this view model, so they are cancelled
    // when it is cleared.
    this.model = new ExploreModelImp(ViewModelKt.getViewModelScope(this), repo);
  }
}
