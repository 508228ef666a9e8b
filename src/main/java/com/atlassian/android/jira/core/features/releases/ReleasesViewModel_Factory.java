/*
 * Builds ReleasesViewModel instances from six injected dependencies plus a ProjectInfo that the
 * caller supplies when the view model is created. The constructor stores one Provider per injected
 * dependency. get(ProjectInfo) resolves every Provider on each call and passes the results, with
 * the caller's ProjectInfo, to newInstance, which calls the view model constructor directly. The
 * static create builds the factory from the same six Providers.
 */
package com.atlassian.android.jira.core.features.releases;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;
import com.atlassian.android.jira.core.features.releases.data.ReleasesRepository;

import javax.inject.Provider;

import rx.Scheduler;

public final class ReleasesViewModel_Factory {
  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  private final Provider<ReleasesRepository> releasesRepositoryProvider;

  /**
   * The I/O and main Scheduler Providers share a type, so only their position in each argument
   * list keeps them apart, and swapping them would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  /**
   * Yields a boxed Long that get unboxes into the long parameter of newInstance, so a null from
   * this Provider throws NullPointerException.
   */
  private final Provider<Long> debounceMillisProvider;

  public ReleasesViewModel_Factory(Provider<JiraUserEventTracker> eventTrackerProvider,
      Provider<ReleasesRepository> releasesRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<Long> debounceMillisProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.releasesRepositoryProvider = releasesRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  /**
   * Each call returns a new view model, because newInstance always invokes the constructor rather
   * than reusing an earlier result.
   */
  public ReleasesViewModel get(ProjectInfo projectInfo) {
    return newInstance(eventTrackerProvider.get(), releasesRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), newRelicLoggerProvider.get(), debounceMillisProvider.get(), projectInfo);
  }

  public static ReleasesViewModel_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider,
      Provider<ReleasesRepository> releasesRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<Long> debounceMillisProvider) {
    return new ReleasesViewModel_Factory(eventTrackerProvider, releasesRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, newRelicLoggerProvider, debounceMillisProvider);
  }

  /**
   * Arguments follow the ReleasesViewModel constructor order, with projectInfo last.
   */
  public static ReleasesViewModel newInstance(JiraUserEventTracker eventTracker,
      ReleasesRepository releasesRepository, Scheduler ioScheduler, Scheduler mainScheduler,
      NewRelicLogger newRelicLogger, long debounceMillis, ProjectInfo projectInfo) {
    return new ReleasesViewModel(eventTracker, releasesRepository, ioScheduler, mainScheduler, newRelicLogger, debounceMillis, projectInfo);
  }
}
