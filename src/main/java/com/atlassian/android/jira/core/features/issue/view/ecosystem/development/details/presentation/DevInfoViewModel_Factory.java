/*
 * Builds DevInfoViewModel from a GetDevInfoUseCase and a JiraUserEventTracker, each taken from its
 * provider when get runs. The use case is typed by its interface, so the view model receives
 * whichever implementation the provider is bound to.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.GetDevInfoUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevInfoViewModel_Factory implements Factory<DevInfoViewModel> {
  private final Provider<GetDevInfoUseCase> getDevInfoUseCaseProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public DevInfoViewModel_Factory(Provider<GetDevInfoUseCase> getDevInfoUseCaseProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.getDevInfoUseCaseProvider = getDevInfoUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new view model on each call; keeping one instance alive across calls is left to
   * whatever calls get.
   */
  @Override
  public DevInfoViewModel get() {
    return newInstance(getDevInfoUseCaseProvider.get(), analyticsProvider.get());
  }

  public static DevInfoViewModel_Factory create(Provider<GetDevInfoUseCase> getDevInfoUseCaseProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new DevInfoViewModel_Factory(getDevInfoUseCaseProvider, analyticsProvider);
  }

  /**
   * Both dependencies are passed by position, use case first, matching the view model constructor.
   */
  public static DevInfoViewModel newInstance(GetDevInfoUseCase getDevInfoUseCase,
      JiraUserEventTracker analytics) {
    return new DevInfoViewModel(getDevInfoUseCase, analytics);
  }
}
