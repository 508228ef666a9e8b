/*
 * Constructs HomeViewModel objects from four dependencies: a screen tracker, use cases for recent
 * issues and for quick access, and a DateTimeProvider. Like HomeFragment_Factory, it does not
 * implement Dagger's Factory. Callers hold an instance built by create() and call get(), which
 * resolves each provider and forwards to newInstance(). newInstance() takes the four values in
 * constructor order for callers that have already resolved them.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.GetQuickAccessUseCase;
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.GetRecentIssuesUseCase;
import com.atlassian.android.jira.core.features.home.tab.domain.HomeScreenTracker;

import javax.inject.Provider;

public final class HomeViewModel_Factory {
  /**
   * Typed to the HomeScreenTracker interface, so the binding decides which implementation the view
   * model receives.
   */
  private final Provider<HomeScreenTracker> eventTrackerProvider;

  private final Provider<GetRecentIssuesUseCase> recentIssuesUseCaseProvider;

  private final Provider<GetQuickAccessUseCase> quickAccessUseCaseProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public HomeViewModel_Factory(Provider<HomeScreenTracker> eventTrackerProvider,
      Provider<GetRecentIssuesUseCase> recentIssuesUseCaseProvider,
      Provider<GetQuickAccessUseCase> quickAccessUseCaseProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.recentIssuesUseCaseProvider = recentIssuesUseCaseProvider;
    this.quickAccessUseCaseProvider = quickAccessUseCaseProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  /**
   * Resolves all four providers on each call, in field order, so every call yields a separate
   * HomeViewModel.
   */
  public HomeViewModel get() {
    return newInstance(eventTrackerProvider.get(), recentIssuesUseCaseProvider.get(), quickAccessUseCaseProvider.get(), dateTimeProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeScreenTracker> eventTrackerProvider,
      Provider<GetRecentIssuesUseCase> recentIssuesUseCaseProvider,
      Provider<GetQuickAccessUseCase> quickAccessUseCaseProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new HomeViewModel_Factory(eventTrackerProvider, recentIssuesUseCaseProvider, quickAccessUseCaseProvider, dateTimeProvider);
  }

  public static HomeViewModel newInstance(HomeScreenTracker eventTracker,
      GetRecentIssuesUseCase recentIssuesUseCase, GetQuickAccessUseCase quickAccessUseCase,
      DateTimeProvider dateTimeProvider) {
    return new HomeViewModel(eventTracker, recentIssuesUseCase, quickAccessUseCase, dateTimeProvider);
  }
}
