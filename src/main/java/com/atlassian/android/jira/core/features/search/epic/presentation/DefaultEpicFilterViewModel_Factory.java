/*
 * Builds DefaultEpicFilterViewModel objects for Dagger from four Providers held since
 * construction. Each get() asks every Provider for a value, unboxes the debounce Long and passes
 * all four to newInstance. newInstance calls the view model constructor in this order: debounce,
 * epic use case, user event tracker, backlog filter tracker. create() is a static shortcut for the
 * constructor, and newInstance also lets callers pass the values directly without Providers.
 */
package com.atlassian.android.jira.core.features.search.epic.presentation;

import com.atlassian.android.jira.core.features.search.BacklogFilterTracker;
import com.atlassian.android.jira.core.features.search.epic.presentation.GetEpicForFilterUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEpicFilterViewModel_Factory implements Factory<DefaultEpicFilterViewModel> {
  /**
   * Holds a boxed Long that get() unboxes, so a null from this Provider makes get() throw
   * NullPointerException.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<GetEpicForFilterUseCase> getEpicForFilterUseCaseProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<BacklogFilterTracker> backlogFilterTrackerProvider;

  public DefaultEpicFilterViewModel_Factory(Provider<Long> debounceMillisProvider,
      Provider<GetEpicForFilterUseCase> getEpicForFilterUseCaseProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
    this.getEpicForFilterUseCaseProvider = getEpicForFilterUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.backlogFilterTrackerProvider = backlogFilterTrackerProvider;
  }

  @Override
  public DefaultEpicFilterViewModel get() {
    // The Providers are queried on every call, in field order, so whether view models share the
    // use case and trackers depends on how those are bound, not on this class.
    return newInstance(debounceMillisProvider.get().longValue(),
        getEpicForFilterUseCaseProvider.get(), trackerProvider.get(),
        backlogFilterTrackerProvider.get());
  }

  public static DefaultEpicFilterViewModel_Factory create(
      Provider<Long> debounceMillisProvider,
      Provider<GetEpicForFilterUseCase> getEpicForFilterUseCaseProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    return new DefaultEpicFilterViewModel_Factory(debounceMillisProvider,
        getEpicForFilterUseCaseProvider, trackerProvider, backlogFilterTrackerProvider);
  }

  public static DefaultEpicFilterViewModel newInstance(long debounceMillis,
      GetEpicForFilterUseCase getEpicForFilterUseCase, JiraUserEventTracker tracker,
      BacklogFilterTracker backlogFilterTracker) {
    return new DefaultEpicFilterViewModel(debounceMillis, getEpicForFilterUseCase, tracker,
        backlogFilterTracker);
  }
}
