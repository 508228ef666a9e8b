/*
 * Dagger factory that produces SearchProjectWithIssueTypesUseCase objects, each constructed around
 * a ProjectIssueRepository. get() resolves the repository through the stored Provider at call time
 * and forwards it to newInstance. create only wraps the Provider, so building the factory triggers
 * no repository lookup.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.domain;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProjectWithIssueTypesUseCase_Factory implements Factory<SearchProjectWithIssueTypesUseCase> {
  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  public SearchProjectWithIssueTypesUseCase_Factory(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider) {
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
  }

  @Override
  public SearchProjectWithIssueTypesUseCase get() {
    // Each call asks the provider again, so whether use cases share one repository depends on how
    // that provider is bound.
    return newInstance(projectIssueRepositoryProvider.get());
  }

  public static SearchProjectWithIssueTypesUseCase_Factory create(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider) {
    return new SearchProjectWithIssueTypesUseCase_Factory(projectIssueRepositoryProvider);
  }

  public static SearchProjectWithIssueTypesUseCase newInstance(
      ProjectIssueRepository projectIssueRepository) {
    return new SearchProjectWithIssueTypesUseCase(projectIssueRepository);
  }
}
