/*
 * Builds ProjectIssueRepositoryImpl objects for Dagger from a remote and a local project data
 * source provider. create wraps both providers. get resolves the remote source first and the local
 * source second, because Java evaluates arguments left to right, then passes them to newInstance,
 * which calls the repository constructor. Each get produces a separate repository.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectIssueRepositoryImpl_Factory implements Factory<ProjectIssueRepositoryImpl> {
  private final Provider<ProjectRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProjectLocalDataSource> localDataSourceProvider;

  public ProjectIssueRepositoryImpl_Factory(
      Provider<ProjectRemoteDataSource> remoteDataSourceProvider,
      Provider<ProjectLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ProjectIssueRepositoryImpl get() {
    // Nothing is cached here; any sharing of the data sources comes from how their providers are
    // bound.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static ProjectIssueRepositoryImpl_Factory create(
      Provider<ProjectRemoteDataSource> remoteDataSourceProvider,
      Provider<ProjectLocalDataSource> localDataSourceProvider) {
    return new ProjectIssueRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static ProjectIssueRepositoryImpl newInstance(ProjectRemoteDataSource remoteDataSource,
      ProjectLocalDataSource localDataSource) {
    return new ProjectIssueRepositoryImpl(remoteDataSource, localDataSource);
  }
}
