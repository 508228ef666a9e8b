/*
 * A Dagger factory that builds WorklogRepositoryImpl from a remote and a local worklog data
 * source. Each get() asks both providers for a value and passes them to newInstance, so whether
 * sources are shared between repositories depends on the providers' scoping. create only stores
 * the providers, and newInstance builds a repository from instances a caller already holds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data;

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorklogRepositoryImpl_Factory implements Factory<WorklogRepositoryImpl> {

  private final Provider<RemoteWorklogDataSource> remoteDataSourceProvider;

  private final Provider<LocalWorklogDataSource> localDataSourceProvider;

  public WorklogRepositoryImpl_Factory(
      Provider<RemoteWorklogDataSource> remoteDataSourceProvider,
      Provider<LocalWorklogDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public WorklogRepositoryImpl get() {
    // The remote source comes first and the local source second, matching the order of
    // newInstance's parameters.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static WorklogRepositoryImpl_Factory create(
      Provider<RemoteWorklogDataSource> remoteDataSourceProvider,
      Provider<LocalWorklogDataSource> localDataSourceProvider) {
    return new WorklogRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static WorklogRepositoryImpl newInstance(RemoteWorklogDataSource remoteDataSource,
      LocalWorklogDataSource localDataSource) {
    return new WorklogRepositoryImpl(remoteDataSource, localDataSource);
  }
}
