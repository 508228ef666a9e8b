/*
 * Builds IssueSearchPresenter instances that need both graph-supplied dependencies and a query
 * string known only at call time. The seven providers are kept from construction, and each get
 * call draws one value from every provider and adds the caller's queryText. newInstance then calls
 * the presenter constructor with the arguments in a fixed order. Callers reach this class through
 * IssueSearchPresenter_Factory_Impl, which exposes it as IssueSearchPresenter.Factory.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.android.jira.core.features.search.data.SearchProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class IssueSearchPresenter_Factory {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<SearchProvider> searchProvider;

  /**
   * Three providers share the Scheduler type, and only their position in the constructor and in
   * newInstance tells I/O, main and debounce apart, so a reordering would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> debounceSchedulerProvider;

  private final Provider<Long> debounceMillisProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  public IssueSearchPresenter_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<SearchProvider> searchProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> debounceSchedulerProvider, Provider<Long> debounceMillisProvider,
      Provider<PreFetchIssue> fetchIssueProvider) {
    this.analyticsProvider = analyticsProvider;
    this.searchProvider = searchProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.debounceSchedulerProvider = debounceSchedulerProvider;
    this.debounceMillisProvider = debounceMillisProvider;
    this.fetchIssueProvider = fetchIssueProvider;
  }

  /**
   * Returns a new presenter on every call, while whether its dependencies are shared across
   * presenters depends on how the providers are scoped. A null from debounceMillisProvider would
   * throw a NullPointerException when unboxed to long.
   */
  public IssueSearchPresenter get(String queryText) {
    return newInstance(analyticsProvider.get(), searchProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), debounceSchedulerProvider.get(), debounceMillisProvider.get(), fetchIssueProvider.get(), queryText);
  }

  public static IssueSearchPresenter_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<SearchProvider> searchProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> debounceSchedulerProvider, Provider<Long> debounceMillisProvider,
      Provider<PreFetchIssue> fetchIssueProvider) {
    return new IssueSearchPresenter_Factory(analyticsProvider, searchProvider, ioSchedulerProvider, mainSchedulerProvider, debounceSchedulerProvider, debounceMillisProvider, fetchIssueProvider);
  }

  /**
   * Static so that callers already holding every value can build a presenter without any
   * providers.
   */
  public static IssueSearchPresenter newInstance(JiraUserEventTracker analytics,
      SearchProvider searchProvider, Scheduler ioScheduler, Scheduler mainScheduler,
      Scheduler debounceScheduler, long debounceMillis, PreFetchIssue fetchIssue,
      String queryText) {
    return new IssueSearchPresenter(analytics, searchProvider, ioScheduler, mainScheduler, debounceScheduler, debounceMillis, fetchIssue, queryText);
  }
}
