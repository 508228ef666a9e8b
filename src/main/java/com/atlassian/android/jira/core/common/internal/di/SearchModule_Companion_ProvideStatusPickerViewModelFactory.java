/*
 * Gives Dagger a way to build StatusPickerViewModel: get() resolves the ViewModelProvider
 * dependency and delegates creation to SearchModule.Companion.provideStatusPickerViewModel,
 * guarding the result against null.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideStatusPickerViewModelFactory implements Factory<StatusPickerViewModel> {
  /**
   * Resolved lazily per get() call rather than at construction.
   */
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideStatusPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StatusPickerViewModel get() {
    // No caching here: repeated get() calls repeat the module call.
    return provideStatusPickerViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideStatusPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideStatusPickerViewModelFactory(viewModelProvider);
  }

  public static StatusPickerViewModel provideStatusPickerViewModel(
      ViewModelProvider viewModelProvider) {
    // A null from the module method surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideStatusPickerViewModel(viewModelProvider));
  }
}
