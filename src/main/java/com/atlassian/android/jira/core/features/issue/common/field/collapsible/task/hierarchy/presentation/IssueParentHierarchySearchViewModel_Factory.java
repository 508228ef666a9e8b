/*
 * Constructs IssueParentHierarchySearchViewModel from six providers: parent search, issue screen
 * state, a debounce value, project hierarchy level lookup, parent task lookup and an error logger.
 * The constructor and create only store the providers, and nothing is resolved until get(). get()
 * reads each provider once per call and forwards the values to newInstance in a fixed order
 * matching the view model constructor. newInstance can also be called directly with ready values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueParentTask;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SearchIssueParent;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueParentHierarchySearchViewModel_Factory implements Factory<IssueParentHierarchySearchViewModel> {
  private final Provider<SearchIssueParent> searchIssueParentProvider;

  private final Provider<IssueScreenState> issueScreenStateProvider;

  /**
   * This is a boxed Long because Provider needs an object type. newInstance takes a primitive
   * long, so get() unboxes the value, and a null from this provider would throw
   * NullPointerException there.
   */
  private final Provider<Long> debounceProvider;

  private final Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider;

  private final Provider<GetIssueParentTask> getIssueParentTaskProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public IssueParentHierarchySearchViewModel_Factory(
      Provider<SearchIssueParent> searchIssueParentProvider,
      Provider<IssueScreenState> issueScreenStateProvider, Provider<Long> debounceProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<GetIssueParentTask> getIssueParentTaskProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.searchIssueParentProvider = searchIssueParentProvider;
    this.issueScreenStateProvider = issueScreenStateProvider;
    this.debounceProvider = debounceProvider;
    this.fetchProjectHierarchyLevelsProvider = fetchProjectHierarchyLevelsProvider;
    this.getIssueParentTaskProvider = getIssueParentTaskProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public IssueParentHierarchySearchViewModel get() {
    // Argument order here must match newInstance's parameter list. A new view model is built on
    // every call, so a caller that needs one shared instance must keep the result itself.
    return newInstance(searchIssueParentProvider.get(), issueScreenStateProvider.get(), debounceProvider.get(), fetchProjectHierarchyLevelsProvider.get(), getIssueParentTaskProvider.get(), errorEventLoggerProvider.get());
  }

  public static IssueParentHierarchySearchViewModel_Factory create(
      Provider<SearchIssueParent> searchIssueParentProvider,
      Provider<IssueScreenState> issueScreenStateProvider, Provider<Long> debounceProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<GetIssueParentTask> getIssueParentTaskProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new IssueParentHierarchySearchViewModel_Factory(searchIssueParentProvider, issueScreenStateProvider, debounceProvider, fetchProjectHierarchyLevelsProvider, getIssueParentTaskProvider, errorEventLoggerProvider);
  }

  /**
   * Builds directly from already resolved values with no provider involved, for example when a
   * caller wires the view model by hand. Here debounce arrives as a primitive long, so no unboxing
   * happens.
   */
  public static IssueParentHierarchySearchViewModel newInstance(
      SearchIssueParent searchIssueParent, IssueScreenState issueScreenState, long debounce,
      FetchProjectHierarchyLevels fetchProjectHierarchyLevels,
      GetIssueParentTask getIssueParentTask, ErrorEventLogger errorEventLogger) {
    return new IssueParentHierarchySearchViewModel(searchIssueParent, issueScreenState, debounce, fetchProjectHierarchyLevels, getIssueParentTask, errorEventLogger);
  }
}
