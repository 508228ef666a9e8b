/*
 * Builds DefaultIssueHierarchyUseCase objects from two providers, one for IssueHierarchyRepository
 * and one for ProjectIssueRepository. The providers are held, not resolved, until get() is called.
 * get() then asks each provider for a value and hands both to newInstance, which calls the
 * constructor. create wraps the same pair of providers, so callers can use it or the constructor
 * alike.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueHierarchyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIssueHierarchyUseCase_Factory implements Factory<DefaultIssueHierarchyUseCase> {
  private final Provider<IssueHierarchyRepository> repositoryProvider;

  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  public DefaultIssueHierarchyUseCase_Factory(
      Provider<IssueHierarchyRepository> repositoryProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
  }

  @Override
  public DefaultIssueHierarchyUseCase get() {
    // Each call resolves both providers again and constructs a new use case. Whether the
    // repositories themselves are shared depends on what the providers return.
    return newInstance(repositoryProvider.get(), projectIssueRepositoryProvider.get());
  }

  public static DefaultIssueHierarchyUseCase_Factory create(
      Provider<IssueHierarchyRepository> repositoryProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider) {
    return new DefaultIssueHierarchyUseCase_Factory(repositoryProvider, projectIssueRepositoryProvider);
  }

  public static DefaultIssueHierarchyUseCase newInstance(IssueHierarchyRepository repository,
      ProjectIssueRepository projectIssueRepository) {
    return new DefaultIssueHierarchyUseCase(repository, projectIssueRepository);
  }
}
