/*
 * Builds GetIsGlobalComponentEnabledUseCase objects for Dagger from a single
 * ProjectIssueRepository provider. create stores the provider in a new factory. get resolves it,
 * and newInstance passes the repository to the use case constructor, so each call yields a fresh
 * use case.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsGlobalComponentEnabledUseCase_Factory implements Factory<GetIsGlobalComponentEnabledUseCase> {
  private final Provider<ProjectIssueRepository> projectRepositoryProvider;

  public GetIsGlobalComponentEnabledUseCase_Factory(
      Provider<ProjectIssueRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public GetIsGlobalComponentEnabledUseCase get() {
    // The repository is fetched from the provider on each get, so whether use cases share one
    // repository depends on how that provider is bound.
    return newInstance(projectRepositoryProvider.get());
  }

  public static GetIsGlobalComponentEnabledUseCase_Factory create(
      Provider<ProjectIssueRepository> projectRepositoryProvider) {
    return new GetIsGlobalComponentEnabledUseCase_Factory(projectRepositoryProvider);
  }

  public static GetIsGlobalComponentEnabledUseCase newInstance(
      ProjectIssueRepository projectRepository) {
    return new GetIsGlobalComponentEnabledUseCase(projectRepository);
  }
}
