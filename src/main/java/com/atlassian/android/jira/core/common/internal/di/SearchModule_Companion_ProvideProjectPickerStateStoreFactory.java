/*
 * Exposes the IssueSearchProjectPickerViewModel built by the search module's companion object
 * through Dagger's Factory interface. Only a Provider of ViewModelProvider is held; get resolves
 * it and passes it to a static method that calls the companion and checks the returned ViewModel
 * for null.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideProjectPickerStateStoreFactory implements Factory<IssueSearchProjectPickerViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideProjectPickerStateStoreFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public IssueSearchProjectPickerViewModel get() {
    // Each call resolves the ViewModelProvider again, so this factory keeps no ViewModel between
    // calls.
    return provideProjectPickerStateStore(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideProjectPickerStateStoreFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideProjectPickerStateStoreFactory(viewModelProvider);
  }

  /**
   * Throws a NullPointerException if the companion method returns null, so a missing ViewModel
   * fails at this point and never reaches the caller as null.
   */
  public static IssueSearchProjectPickerViewModel provideProjectPickerStateStore(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideProjectPickerStateStore(viewModelProvider));
  }
}
