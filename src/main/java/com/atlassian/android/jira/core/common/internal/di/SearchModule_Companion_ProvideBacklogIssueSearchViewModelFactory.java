/*
 * Dagger factory for the backlog issue search view model. get takes a ViewModelProvider from its
 * provider and passes it to the companion's provideBacklogIssueSearchViewModel through the static
 * method of the same name.
 */
package com.atlassian.android.jira.core.common.internal.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideBacklogIssueSearchViewModelFactory implements Factory<IssueSearchViewModel> {
  /**
   * get asks this provider on every call rather than keeping the first result.
   */
  private final Provider<ViewModelProvider> viewModelProvider;

  public SearchModule_Companion_ProvideBacklogIssueSearchViewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public IssueSearchViewModel get() {
    return provideBacklogIssueSearchViewModel(viewModelProvider.get());
  }

  public static SearchModule_Companion_ProvideBacklogIssueSearchViewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new SearchModule_Companion_ProvideBacklogIssueSearchViewModelFactory(viewModelProvider);
  }

  public static IssueSearchViewModel provideBacklogIssueSearchViewModel(
      ViewModelProvider viewModelProvider) {
    // checkNotNullFromProvides throws if the module's method returns null, so Dagger never
    // receives a null view model from here.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideBacklogIssueSearchViewModel(viewModelProvider));
  }
}
