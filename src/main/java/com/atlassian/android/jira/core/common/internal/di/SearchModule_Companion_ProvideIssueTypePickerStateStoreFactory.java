/*
 * Wraps the search module companion's provider of IssueSearchTypePickerViewModel in a Dagger
 * Factory. The only state is a Provider of ViewModelProvider, which get resolves and passes to a
 * static method that calls the companion and rejects a null return before handing the ViewModel
 * back.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchTypePickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideIssueTypePickerStateStoreFactory implements Factory<IssueSearchTypePickerViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideIssueTypePickerStateStoreFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public IssueSearchTypePickerViewModel get() {
    // The ViewModelProvider is resolved on each call, so this factory keeps no ViewModel between
    // calls.
    return provideIssueTypePickerStateStore(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideIssueTypePickerStateStoreFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideIssueTypePickerStateStoreFactory(viewModelProvider);
  }

  /**
   * If the companion returns null, Dagger's not-null check throws a NullPointerException here, so
   * the failure shows up at this point rather than later.
   */
  public static IssueSearchTypePickerViewModel provideIssueTypePickerStateStore(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideIssueTypePickerStateStore(viewModelProvider));
  }
}
