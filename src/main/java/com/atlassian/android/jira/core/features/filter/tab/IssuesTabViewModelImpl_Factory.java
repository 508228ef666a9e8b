/*
 * Creates IssuesTabViewModelImpl objects for Dagger from a user event tracker and a
 * selected-filter use case. get resolves both providers and forwards the values to newInstance,
 * which calls the constructor, so each get builds a new view model.
 */
package com.atlassian.android.jira.core.features.filter.tab;

import com.atlassian.jira.feature.issue.filter.domain.SelectedFilterUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssuesTabViewModelImpl_Factory implements Factory<IssuesTabViewModelImpl> {
  /**
   * Kept as providers rather than values, so each dependency is resolved at every get according to
   * its own binding scope.
   */
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<SelectedFilterUseCase> selectedFilterUseCaseProvider;

  public IssuesTabViewModelImpl_Factory(Provider<JiraUserEventTracker> trackerProvider,
      Provider<SelectedFilterUseCase> selectedFilterUseCaseProvider) {
    this.trackerProvider = trackerProvider;
    this.selectedFilterUseCaseProvider = selectedFilterUseCaseProvider;
  }

  @Override
  public IssuesTabViewModelImpl get() {
    // Resolves the tracker first and then the use case. If either provider throws, no view model
    // is built.
    return newInstance(trackerProvider.get(), selectedFilterUseCaseProvider.get());
  }

  public static IssuesTabViewModelImpl_Factory create(Provider<JiraUserEventTracker> trackerProvider,
      Provider<SelectedFilterUseCase> selectedFilterUseCaseProvider) {
    return new IssuesTabViewModelImpl_Factory(trackerProvider, selectedFilterUseCaseProvider);
  }

  /**
   * Static, so components can build the view model from values they already hold without the
   * factory. The arguments follow the constructor's order: tracker first, then use case.
   */
  public static IssuesTabViewModelImpl newInstance(JiraUserEventTracker tracker,
      SelectedFilterUseCase selectedFilterUseCase) {
    return new IssuesTabViewModelImpl(tracker, selectedFilterUseCase);
  }
}
