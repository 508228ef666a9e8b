/*
 * Supplies DefaultObserveProjectInfo instances to Dagger from a ProjectRepository provider, the
 * same repository type DefaultFetchProjectInfo is built on.
 */
package com.atlassian.android.jira.core.features.pvs.domain;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultObserveProjectInfo_Factory implements Factory<DefaultObserveProjectInfo> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public DefaultObserveProjectInfo_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  /**
   * Each call reads the provider once and builds a new DefaultObserveProjectInfo. A repository
   * shared across calls comes only from the provider's own scoping.
   */
  @Override
  public DefaultObserveProjectInfo get() {
    return newInstance(projectRepositoryProvider.get());
  }

  public static DefaultObserveProjectInfo_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new DefaultObserveProjectInfo_Factory(projectRepositoryProvider);
  }

  public static DefaultObserveProjectInfo newInstance(ProjectRepository projectRepository) {
    return new DefaultObserveProjectInfo(projectRepository);
  }
}
