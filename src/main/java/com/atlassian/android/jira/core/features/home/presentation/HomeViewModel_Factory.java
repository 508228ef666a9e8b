/*
 * Builds HomeViewModel from four providers: a HomeScreenTracker, the recent-issues and
 * quick-access use cases, and a DateTimeProvider. It implements no Factory interface, so it is
 * reached only through explicit calls to get() or newInstance. Each get() resolves all four
 * providers and constructs a new view model.
 */
package com.atlassian.android.jira.core.features.home.presentation;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCase;
import com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCase;
import com.atlassian.android.jira.core.features.home.domain.HomeScreenTracker;

import javax.inject.Provider;

public final class HomeViewModel_Factory {
  /**
   * Typed by the HomeScreenTracker interface rather than HomeScreenTrackerImpl, so the
   * implementation that arrives is whatever the provider is bound to.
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
   * Nothing is cached here, so two calls yield two independent view models, each with freshly
   * resolved dependencies.
   */
  public HomeViewModel get() {
    return newInstance(eventTrackerProvider.get(), recentIssuesUseCaseProvider.get(), quickAccessUseCaseProvider.get(), dateTimeProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<HomeScreenTracker> eventTrackerProvider,
      Provider<GetRecentIssuesUseCase> recentIssuesUseCaseProvider,
      Provider<GetQuickAccessUseCase> quickAccessUseCaseProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new HomeViewModel_Factory(eventTrackerProvider, recentIssuesUseCaseProvider, quickAccessUseCaseProvider, dateTimeProvider);
  }

  /**
   * Argument order follows the constructor: tracker, recent-issues use case, quick-access use
   * case, then DateTimeProvider.
   */
  public static HomeViewModel newInstance(HomeScreenTracker eventTracker,
      GetRecentIssuesUseCase recentIssuesUseCase, GetQuickAccessUseCase quickAccessUseCase,
      DateTimeProvider dateTimeProvider) {
    return new HomeViewModel(eventTracker, recentIssuesUseCase, quickAccessUseCase, dateTimeProvider);
  }
}
