/*
 * Supplies DefaultIssueSearchProjectPickerViewModel objects from three providers. get pulls a
 * debounce value, a ProjectPickerStore and a FetchRecentProjectsUseCase, then passes them to
 * newInstance in the same order as the constructor's parameters. The static newInstance also lets
 * callers build the view model from plain values without any providers.
 */
package com.atlassian.android.jira.core.features.search.project.presentation;

import com.atlassian.android.jira.core.features.search.project.FetchRecentProjectsUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectPickerStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIssueSearchProjectPickerViewModel_Factory
    implements Factory<DefaultIssueSearchProjectPickerViewModel> {
  /**
   * Held as a boxed Long provider but passed to newInstance's long parameter, so a provider
   * returning null would throw NullPointerException during unboxing.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<ProjectPickerStore> projectStoreProvider;

  private final Provider<FetchRecentProjectsUseCase> fetchRecentProjectsUseCaseProvider;

  public DefaultIssueSearchProjectPickerViewModel_Factory(
      Provider<Long> debounceMillisProvider,
      Provider<ProjectPickerStore> projectStoreProvider,
      Provider<FetchRecentProjectsUseCase> fetchRecentProjectsUseCaseProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
    this.projectStoreProvider = projectStoreProvider;
    this.fetchRecentProjectsUseCaseProvider = fetchRecentProjectsUseCaseProvider;
  }

  @Override
  public DefaultIssueSearchProjectPickerViewModel get() {
    // Each call queries all three providers in argument order and constructs a new view model, so
    // two calls never return the same instance from this factory.
    return newInstance(
        debounceMillisProvider.get(),
        projectStoreProvider.get(),
        fetchRecentProjectsUseCaseProvider.get());
  }

  public static DefaultIssueSearchProjectPickerViewModel_Factory create(
      Provider<Long> debounceMillisProvider,
      Provider<ProjectPickerStore> projectStoreProvider,
      Provider<FetchRecentProjectsUseCase> fetchRecentProjectsUseCaseProvider) {
    return new DefaultIssueSearchProjectPickerViewModel_Factory(
        debounceMillisProvider, projectStoreProvider, fetchRecentProjectsUseCaseProvider);
  }

  public static DefaultIssueSearchProjectPickerViewModel newInstance(
      long debounceMillis,
      ProjectPickerStore projectStore,
      FetchRecentProjectsUseCase fetchRecentProjectsUseCase) {
    return new DefaultIssueSearchProjectPickerViewModel(
        debounceMillis, projectStore, fetchRecentProjectsUseCase);
  }
}
