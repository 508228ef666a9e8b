/*
 * Adapts the search module companion's LabelPickerViewModel provider to Dagger's Factory
 * interface. get resolves the stored Provider of ViewModelProvider and hands it to a static method
 * that calls the companion and checks the returned ViewModel for null.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideLabelPickerViewModelFactory implements Factory<LabelPickerViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideLabelPickerViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LabelPickerViewModel get() {
    // Resolves the ViewModelProvider on every call; this factory holds no ViewModel between calls.
    return provideLabelPickerViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideLabelPickerViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideLabelPickerViewModelFactory(viewModelProvider);
  }

  /**
   * Throws a NullPointerException when the companion method returns null, so the caller never
   * receives a null ViewModel.
   */
  public static LabelPickerViewModel provideLabelPickerViewModel(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideLabelPickerViewModel(viewModelProvider));
  }
}
