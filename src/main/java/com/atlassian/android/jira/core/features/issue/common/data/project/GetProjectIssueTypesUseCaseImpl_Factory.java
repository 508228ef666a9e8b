/*
 * Builds GetProjectIssueTypesUseCaseImpl objects for Dagger from one ProjectIssueRepository
 * provider. The provider is stored at construction and read only inside get, which passes the
 * repository to newInstance. newInstance calls the constructor directly and can also build the use
 * case by hand without Dagger.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProjectIssueTypesUseCaseImpl_Factory implements Factory<GetProjectIssueTypesUseCaseImpl> {
  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  public GetProjectIssueTypesUseCaseImpl_Factory(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider) {
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
  }

  @Override
  public GetProjectIssueTypesUseCaseImpl get() {
    return newInstance(projectIssueRepositoryProvider.get());
  }

  public static GetProjectIssueTypesUseCaseImpl_Factory create(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider) {
    return new GetProjectIssueTypesUseCaseImpl_Factory(projectIssueRepositoryProvider);
  }

  /**
   * Unlike get, this takes a ready repository and involves no provider.
   */
  public static GetProjectIssueTypesUseCaseImpl newInstance(
      ProjectIssueRepository projectIssueRepository) {
    return new GetProjectIssueTypesUseCaseImpl(projectIssueRepository);
  }
}
