/*
 * Builds VersionDetailViewModel instances from seven injected services and two values known only
 * at runtime, the ProjectInfo and the Version. create stores the seven providers; get resolves
 * each of them at call time and passes them, followed by the runtime values, to newInstance, which
 * calls the constructor. VersionDetailViewModel_Factor_Impl calls get from its create method.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;
import com.atlassian.android.jira.core.features.releases.data.ReleasesRepository;
import com.atlassian.android.jira.core.features.releases.domain.Version;
import com.atlassian.jira.feature.issue.search.SearchProvider;

import javax.inject.Provider;

import rx.Scheduler;

public final class VersionDetailViewModel_Factory {
  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  private final Provider<SearchProvider> searchProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  private final Provider<ReleasesRepository> releasesRepositoryProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the type Provider of Scheduler, so only
   * parameter position tells them apart; passing them in the wrong order still compiles but swaps
   * the two schedulers inside the view model.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  public VersionDetailViewModel_Factory(Provider<JiraUserEventTracker> eventTrackerProvider,
      Provider<SearchProvider> searchProvider, Provider<PreFetchIssue> fetchIssueProvider,
      Provider<ReleasesRepository> releasesRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.searchProvider = searchProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.releasesRepositoryProvider = releasesRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
  }

  public VersionDetailViewModel get(ProjectInfo project, Version version) {
    // All seven providers are queried on every call, in constructor parameter order, with project
    // and version last; the view model receives resolved values, never the providers themselves.
    return newInstance(eventTrackerProvider.get(), searchProvider.get(), fetchIssueProvider.get(), releasesRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), newRelicLoggerProvider.get(), project, version);
  }

  /**
   * Takes the same seven providers, in the same order, as the constructor.
   */
  public static VersionDetailViewModel_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider,
      Provider<SearchProvider> searchProvider, Provider<PreFetchIssue> fetchIssueProvider,
      Provider<ReleasesRepository> releasesRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    return new VersionDetailViewModel_Factory(eventTrackerProvider, searchProvider, fetchIssueProvider, releasesRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, newRelicLoggerProvider);
  }

  /**
   * Lets a caller that already has all nine values build the view model without any providers.
   */
  public static VersionDetailViewModel newInstance(JiraUserEventTracker eventTracker,
      SearchProvider searchProvider, PreFetchIssue fetchIssue,
      ReleasesRepository releasesRepository, Scheduler ioScheduler, Scheduler mainScheduler,
      NewRelicLogger newRelicLogger, ProjectInfo project, Version version) {
    return new VersionDetailViewModel(eventTracker, searchProvider, fetchIssue, releasesRepository, ioScheduler, mainScheduler, newRelicLogger, project, version);
  }
}
