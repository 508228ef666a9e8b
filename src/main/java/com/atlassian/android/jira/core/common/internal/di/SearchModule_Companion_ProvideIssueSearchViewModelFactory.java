/*
 * Serves the IssueSearchViewModel supplied by the search module's companion object through
 * Dagger's Factory interface. get resolves the stored Provider of ViewModelProvider and hands it
 * to a static method that calls the companion and checks the result for null.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideIssueSearchViewModelFactory implements Factory<IssueSearchViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideIssueSearchViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public IssueSearchViewModel get() {
    // Each call resolves the ViewModelProvider afresh; nothing is stored in this factory between
    // calls.
    return provideIssueSearchViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideIssueSearchViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideIssueSearchViewModelFactory(viewModelProvider);
  }

  /**
   * Throws a NullPointerException when the companion method returns null rather than passing a
   * null ViewModel on to the caller.
   */
  public static IssueSearchViewModel provideIssueSearchViewModel(
      ViewModelProvider viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideIssueSearchViewModel(viewModelProvider));
  }
}
