/*
 * Supplies GetSprintForIssueSearchUseCase instances to Dagger, each built from a
 * GetSprintsForProject taken from one provider. get() builds a new use case object on every call.
 * The create and newInstance statics let callers build the factory or the use case directly.
 */
package com.atlassian.android.jira.core.features.search.sprint.data;

import com.atlassian.jira.feature.project.GetSprintsForProject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSprintForIssueSearchUseCase_Factory implements Factory<GetSprintForIssueSearchUseCase> {
  private final Provider<GetSprintsForProject> getSprintsForProjectProvider;

  public GetSprintForIssueSearchUseCase_Factory(
      Provider<GetSprintsForProject> getSprintsForProjectProvider) {
    this.getSprintsForProjectProvider = getSprintsForProjectProvider;
  }

  @Override
  public GetSprintForIssueSearchUseCase get() {
    // The provider is read only when get() runs, not when the factory is built.
    return newInstance(getSprintsForProjectProvider.get());
  }

  public static GetSprintForIssueSearchUseCase_Factory create(
      Provider<GetSprintsForProject> getSprintsForProjectProvider) {
    return new GetSprintForIssueSearchUseCase_Factory(getSprintsForProjectProvider);
  }

  public static GetSprintForIssueSearchUseCase newInstance(
      GetSprintsForProject getSprintsForProject) {
    return new GetSprintForIssueSearchUseCase(getSprintsForProject);
  }
}
