/*
 * Builds IssueExtensionsRepositoryImpl objects for Dagger from a remote and a local
 * issue-extensions data source. Both providers are stored at construction. Each get() resolves
 * them and passes the values to newInstance, which constructs a new repository.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueExtensionsLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueExtensionsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueExtensionsRepositoryImpl_Factory implements Factory<IssueExtensionsRepositoryImpl> {
  private final Provider<IssueExtensionsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<IssueExtensionsLocalDataSource> localDataSourceProvider;

  public IssueExtensionsRepositoryImpl_Factory(
      Provider<IssueExtensionsRemoteDataSource> remoteDataSourceProvider,
      Provider<IssueExtensionsLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public IssueExtensionsRepositoryImpl get() {
    // Remote comes first here, the reverse of the field-details factory, because this repository's
    // constructor takes the remote source before the local one.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static IssueExtensionsRepositoryImpl_Factory create(
      Provider<IssueExtensionsRemoteDataSource> remoteDataSourceProvider,
      Provider<IssueExtensionsLocalDataSource> localDataSourceProvider) {
    return new IssueExtensionsRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static IssueExtensionsRepositoryImpl newInstance(
      IssueExtensionsRemoteDataSource remoteDataSource,
      IssueExtensionsLocalDataSource localDataSource) {
    return new IssueExtensionsRepositoryImpl(remoteDataSource, localDataSource);
  }
}
