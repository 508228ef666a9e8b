/*
 * Turns the search module companion's EpicPickerViewModel provider into a Dagger Factory. get
 * resolves the stored Provider of ViewModelProvider and passes it to a static method, which calls
 * the companion and refuses a null result.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.epic.presentation.EpicPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideEpicPickerViewModelFactory implements Factory<EpicPickerViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideEpicPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EpicPickerViewModel get() {
    // Resolves the ViewModelProvider on each call, so this object keeps no ViewModel of its own
    // between calls.
    return provideEpicPickerViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideEpicPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideEpicPickerViewModelFactory(viewModelProvider);
  }

  /**
   * A null return from the companion method causes a NullPointerException here, so the caller
   * never receives a null ViewModel.
   */
  public static EpicPickerViewModel provideEpicPickerViewModel(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideEpicPickerViewModel(viewModelProvider));
  }
}
