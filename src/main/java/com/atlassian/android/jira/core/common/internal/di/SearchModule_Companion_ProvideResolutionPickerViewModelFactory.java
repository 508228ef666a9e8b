/*
 * Supplies ResolutionPickerViewModel to Dagger by resolving a ViewModelProvider on each get() and
 * forwarding it to SearchModule.Companion.provideResolutionPickerViewModel; the constructor and
 * create() only capture the Provider.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideResolutionPickerViewModelFactory implements Factory<ResolutionPickerViewModel> {
  /**
   * Not read until get(), so building the factory does not touch the ViewModelProvider.
   */
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideResolutionPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ResolutionPickerViewModel get() {
    return provideResolutionPickerViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideResolutionPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideResolutionPickerViewModelFactory(viewModelProvider);
  }

  /**
   * Shared by get() and any direct caller; the null check makes a null return from the module fail
   * fast with NullPointerException.
   */
  public static ResolutionPickerViewModel provideResolutionPickerViewModel(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideResolutionPickerViewModel(viewModelProvider));
  }
}
