/*
 * Supplies DefaultFetchProjectInfo instances to Dagger. create wraps a ProjectRepository provider,
 * and every get call reads that provider once and builds a new DefaultFetchProjectInfo through
 * newInstance.
 */
package com.atlassian.android.jira.core.features.pvs.domain;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchProjectInfo_Factory implements Factory<DefaultFetchProjectInfo> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public DefaultFetchProjectInfo_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  /**
   * Nothing is cached here, so two get calls return two distinct objects even when the provider
   * returns the same repository.
   */
  @Override
  public DefaultFetchProjectInfo get() {
    return newInstance(projectRepositoryProvider.get());
  }

  public static DefaultFetchProjectInfo_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new DefaultFetchProjectInfo_Factory(projectRepositoryProvider);
  }

  public static DefaultFetchProjectInfo newInstance(ProjectRepository projectRepository) {
    return new DefaultFetchProjectInfo(projectRepository);
  }
}
