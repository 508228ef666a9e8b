/*
 * Creates GetQueueIssueCountUseCaseImpl instances from a remote and a local project data source.
 * get() resolves both providers and passes them to newInstance, which calls the constructor, so
 * each call yields a new use case. The parameters run remote then local, the reverse of the
 * categories use case factory. Swapping the arguments would not compile, because the two types
 * differ.
 */
package com.atlassian.android.jira.core.features.project.domain;

import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQueueIssueCountUseCaseImpl_Factory implements Factory<GetQueueIssueCountUseCaseImpl> {
  /**
   * Field and parameter order follow the constructor, remote first.
   */
  private final Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider;

  private final Provider<LocalProjectDataSource> localProjectDataSourceProvider;

  public GetQueueIssueCountUseCaseImpl_Factory(
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider,
      Provider<LocalProjectDataSource> localProjectDataSourceProvider) {
    this.remoteProjectDataSourceProvider = remoteProjectDataSourceProvider;
    this.localProjectDataSourceProvider = localProjectDataSourceProvider;
  }

  @Override
  public GetQueueIssueCountUseCaseImpl get() {
    // A new object on every call; a component that wants one shared instance has to wrap this
    // factory in a scoped provider.
    return newInstance(remoteProjectDataSourceProvider.get(), localProjectDataSourceProvider.get());
  }

  public static GetQueueIssueCountUseCaseImpl_Factory create(
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider,
      Provider<LocalProjectDataSource> localProjectDataSourceProvider) {
    return new GetQueueIssueCountUseCaseImpl_Factory(remoteProjectDataSourceProvider, localProjectDataSourceProvider);
  }

  /**
   * A direct path for building the use case with dependencies that are already resolved.
   */
  public static GetQueueIssueCountUseCaseImpl newInstance(
      RemoteProjectDataSource remoteProjectDataSource,
      LocalProjectDataSource localProjectDataSource) {
    return new GetQueueIssueCountUseCaseImpl(remoteProjectDataSource, localProjectDataSource);
  }
}
