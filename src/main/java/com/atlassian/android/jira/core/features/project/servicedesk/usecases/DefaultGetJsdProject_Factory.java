/*
 * Builds DefaultGetJsdProject objects for Dagger from three providers: a project repository, a JSD
 * categories use case and a queue issue count use case. Dagger calls create once with the
 * providers and then calls get whenever an instance is needed. get pulls one value from each
 * provider and hands them to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.usecases;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.android.jira.core.features.project.domain.GetJSDCategoriesUseCase;
import com.atlassian.android.jira.core.features.project.domain.GetQueueIssueCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetJsdProject_Factory implements Factory<DefaultGetJsdProject> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<GetJSDCategoriesUseCase> getJSDCategoriesUseCaseProvider;

  private final Provider<GetQueueIssueCountUseCase> getQueueIssueCountUseCaseProvider;

  public DefaultGetJsdProject_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<GetJSDCategoriesUseCase> getJSDCategoriesUseCaseProvider,
      Provider<GetQueueIssueCountUseCase> getQueueIssueCountUseCaseProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.getJSDCategoriesUseCaseProvider = getJSDCategoriesUseCaseProvider;
    this.getQueueIssueCountUseCaseProvider = getQueueIssueCountUseCaseProvider;
  }

  /**
   * Each call builds a new DefaultGetJsdProject. Whether the three dependencies are shared between
   * calls depends only on how the passed providers scope them.
   */
  @Override
  public DefaultGetJsdProject get() {
    return newInstance(projectRepositoryProvider.get(), getJSDCategoriesUseCaseProvider.get(), getQueueIssueCountUseCaseProvider.get());
  }

  public static DefaultGetJsdProject_Factory create(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<GetJSDCategoriesUseCase> getJSDCategoriesUseCaseProvider,
      Provider<GetQueueIssueCountUseCase> getQueueIssueCountUseCaseProvider) {
    return new DefaultGetJsdProject_Factory(projectRepositoryProvider, getJSDCategoriesUseCaseProvider, getQueueIssueCountUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in the same order, repository first and queue count use case
   * last. Callers that already hold the dependencies can use this without providers.
   */
  public static DefaultGetJsdProject newInstance(ProjectRepository projectRepository,
      GetJSDCategoriesUseCase getJSDCategoriesUseCase, GetQueueIssueCountUseCase getQueueIssueCountUsecase) {
    return new DefaultGetJsdProject(projectRepository, getJSDCategoriesUseCase, getQueueIssueCountUsecase);
  }
}
