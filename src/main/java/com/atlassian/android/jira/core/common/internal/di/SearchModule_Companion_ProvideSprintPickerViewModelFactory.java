/*
 * Produces SprintPickerViewModel for injection: each get() takes a ViewModelProvider from the held
 * Provider, forwards it to SearchModule.Companion.provideSprintPickerViewModel, then null-checks
 * the result.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideSprintPickerViewModelFactory implements Factory<SprintPickerViewModel> {
  /**
   * Held for the factory's lifetime and asked for a value on every get().
   */
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideSprintPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SprintPickerViewModel get() {
    return provideSprintPickerViewModel(viewModelProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given Provider.
   */
  public static SearchModule_Companion_ProvideSprintPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideSprintPickerViewModelFactory(viewModelProvider);
  }

  public static SprintPickerViewModel provideSprintPickerViewModel(
      ViewModelProvider viewModelProvider) {
    // Throws NullPointerException when the module method returns null, so get() never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideSprintPickerViewModel(viewModelProvider));
  }
}
