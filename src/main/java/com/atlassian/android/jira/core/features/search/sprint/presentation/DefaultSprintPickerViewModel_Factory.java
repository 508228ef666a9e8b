/*
 * Builds DefaultSprintPickerViewModel instances for Dagger from four providers: a debounce delay
 * in milliseconds, a sprint use case, a user event tracker and a backlog filter tracker. get()
 * takes one value from each provider in that order and hands them to newInstance. newInstance
 * passes them to the constructor in the same order.
 */
package com.atlassian.android.jira.core.features.search.sprint.presentation;

import com.atlassian.android.jira.core.features.search.BacklogFilterTracker;
import com.atlassian.android.jira.core.features.search.sprint.presentation.GetSprintUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSprintPickerViewModel_Factory implements Factory<DefaultSprintPickerViewModel> {
  /**
   * This provider yields a boxed Long. The value is unboxed to a primitive long when it is passed
   * to newInstance, so a provider returning null would throw a NullPointerException at that point.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<GetSprintUseCase> getSprintUseCaseProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<BacklogFilterTracker> backlogFilterTrackerProvider;

  public DefaultSprintPickerViewModel_Factory(Provider<Long> debounceMillisProvider,
      Provider<GetSprintUseCase> getSprintUseCaseProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
    this.getSprintUseCaseProvider = getSprintUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.backlogFilterTrackerProvider = backlogFilterTrackerProvider;
  }

  @Override
  public DefaultSprintPickerViewModel get() {
    return newInstance(debounceMillisProvider.get(), getSprintUseCaseProvider.get(), trackerProvider.get(), backlogFilterTrackerProvider.get());
  }

  public static DefaultSprintPickerViewModel_Factory create(
      Provider<Long> debounceMillisProvider, Provider<GetSprintUseCase> getSprintUseCaseProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    return new DefaultSprintPickerViewModel_Factory(debounceMillisProvider, getSprintUseCaseProvider, trackerProvider, backlogFilterTrackerProvider);
  }

  /**
   * The debounce parameter is a primitive long, so it has no null state. Whatever number the
   * provider yields, for example 300, reaches the constructor unchanged as 300.
   */
  public static DefaultSprintPickerViewModel newInstance(long debounceMillis,
      GetSprintUseCase getSprintUseCase, JiraUserEventTracker tracker,
      BacklogFilterTracker backlogFilterTracker) {
    return new DefaultSprintPickerViewModel(debounceMillis, getSprintUseCase, tracker, backlogFilterTracker);
  }
}
