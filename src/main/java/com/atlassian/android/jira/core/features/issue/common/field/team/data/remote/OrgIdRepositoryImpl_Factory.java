/*
 * Supplies OrgIdRepositoryImpl instances that combine a remote and a local org-ID data source with
 * a coroutine dispatcher. Nothing is resolved until get, which reads the three providers in
 * constructor order and passes the values to newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote;

import com.atlassian.android.jira.core.features.issue.common.field.team.data.local.OrgIdLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OrgIdRepositoryImpl_Factory implements Factory<OrgIdRepositoryImpl> {
  private final Provider<OrgIdRemoteDataSource> orgIdRemoteDataSourceProvider;

  private final Provider<OrgIdLocalDataSource> orgIdLocalDataSourceProvider;

  /**
   * Its value becomes the repository's ioDispatcher argument. Which dispatcher that is, and
   * whether it is shared, is decided by whatever binds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OrgIdRepositoryImpl_Factory(
      Provider<OrgIdRemoteDataSource> orgIdRemoteDataSourceProvider,
      Provider<OrgIdLocalDataSource> orgIdLocalDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.orgIdRemoteDataSourceProvider = orgIdRemoteDataSourceProvider;
    this.orgIdLocalDataSourceProvider = orgIdLocalDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrgIdRepositoryImpl get() {
    return newInstance(orgIdRemoteDataSourceProvider.get(), orgIdLocalDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static OrgIdRepositoryImpl_Factory create(
      Provider<OrgIdRemoteDataSource> orgIdRemoteDataSourceProvider,
      Provider<OrgIdLocalDataSource> orgIdLocalDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OrgIdRepositoryImpl_Factory(orgIdRemoteDataSourceProvider, orgIdLocalDataSourceProvider, ioDispatcherProvider);
  }

  /**
   * The argument order must match the repository constructor: remote source, local source, then
   * dispatcher. Swapping the two sources would not compile, because their types differ.
   */
  public static OrgIdRepositoryImpl newInstance(OrgIdRemoteDataSource orgIdRemoteDataSource,
      OrgIdLocalDataSource orgIdLocalDataSource, CoroutineDispatcher ioDispatcher) {
    return new OrgIdRepositoryImpl(orgIdRemoteDataSource, orgIdLocalDataSource, ioDispatcher);
  }
}
