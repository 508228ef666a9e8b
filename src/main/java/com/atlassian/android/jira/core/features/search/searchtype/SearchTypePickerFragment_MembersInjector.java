/*
 * Fills two fields of an existing SearchTypePickerFragment: the analytics tracker and the
 * IssueSearchViewModel. injectMembers reads one value from each provider and writes analytics
 * first, then viewModel. Each static inject method can also be called on its own to set just its
 * field.
 */
package com.atlassian.android.jira.core.features.search.searchtype;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTypePickerFragment_MembersInjector implements MembersInjector<SearchTypePickerFragment> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<IssueSearchViewModel> viewModelProvider;

  public SearchTypePickerFragment_MembersInjector(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueSearchViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchTypePickerFragment> create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueSearchViewModel> viewModelProvider) {
    return new SearchTypePickerFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SearchTypePickerFragment instance) {
    // The tracker provider is always asked before the view model provider. That order matters only
    // if either provider does work when it is read.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAnalytics(SearchTypePickerFragment instance,
      JiraUserEventTracker analytics) {
    // Unlike injectViewModel, this setter carries no InjectedFieldSignature annotation. It still
    // assigns the field directly, so that field must be reachable from this package.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.searchtype.SearchTypePickerFragment.viewModel")
  public static void injectViewModel(SearchTypePickerFragment instance,
      IssueSearchViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
