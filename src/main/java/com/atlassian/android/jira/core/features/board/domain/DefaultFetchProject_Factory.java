/*
 * Builds DefaultFetchProject for injection around a ProjectRepository, resolved from its provider
 * on each get() and handed to newInstance.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchProject_Factory implements Factory<DefaultFetchProject> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public DefaultFetchProject_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public DefaultFetchProject get() {
    // The repository is requested only when get() runs, not when create() builds the factory.
    return newInstance(projectRepositoryProvider.get());
  }

  public static DefaultFetchProject_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new DefaultFetchProject_Factory(projectRepositoryProvider);
  }

  /**
   * Direct constructor call with no null check on the repository.
   */
  public static DefaultFetchProject newInstance(ProjectRepository projectRepository) {
    return new DefaultFetchProject(projectRepository);
  }
}
