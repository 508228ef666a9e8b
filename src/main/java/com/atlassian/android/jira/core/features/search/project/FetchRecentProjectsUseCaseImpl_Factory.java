/*
 * Supplies FetchRecentProjectsUseCaseImpl objects through Dagger's Factory interface. get reads a
 * ProjectRepository from the stored provider and passes it to newInstance, the only place the
 * constructor is called, while create builds the factory from a provider.
 */
package com.atlassian.android.jira.core.features.search.project;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRecentProjectsUseCaseImpl_Factory implements Factory<FetchRecentProjectsUseCaseImpl> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public FetchRecentProjectsUseCaseImpl_Factory(
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public FetchRecentProjectsUseCaseImpl get() {
    // The provider is asked again on every call and a new use case is built each time, so any
    // sharing of the repository depends on how the provider is scoped.
    return newInstance(projectRepositoryProvider.get());
  }

  public static FetchRecentProjectsUseCaseImpl_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new FetchRecentProjectsUseCaseImpl_Factory(projectRepositoryProvider);
  }

  public static FetchRecentProjectsUseCaseImpl newInstance(ProjectRepository projectRepository) {
    return new FetchRecentProjectsUseCaseImpl(projectRepository);
  }
}
