/*
 * Builds a new GetProjectImpl from the ProjectRepository provider on every get(). The static
 * newInstance does the same with a repository the caller already has.
 */
package com.atlassian.android.jira.core.features.project.domain;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProjectImpl_Factory implements Factory<GetProjectImpl> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public GetProjectImpl_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public GetProjectImpl get() {
    // The repository comes from the provider each time, so whether it is shared depends on that
    // provider's scope.
    return newInstance(projectRepositoryProvider.get());
  }

  public static GetProjectImpl_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new GetProjectImpl_Factory(projectRepositoryProvider);
  }

  public static GetProjectImpl newInstance(ProjectRepository projectRepository) {
    return new GetProjectImpl(projectRepository);
  }
}
