/*
 * Builds ReleasesRepositoryImpl objects from a remote data source, a local data source and a
 * DateTimeProvider. The constructor stores one Provider per dependency. get resolves all three on
 * every call and passes them to newInstance, which calls the ReleasesRepositoryImpl constructor
 * directly, so each get returns a new repository. The static create builds the factory from the
 * same three Providers.
 */
package com.atlassian.android.jira.core.features.releases.data;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.releases.data.local.LocalReleasesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleasesRepositoryImpl_Factory implements Factory<ReleasesRepositoryImpl> {
  private final Provider<RemoteReleasesDataSource> remoteReleasesDataSourceProvider;

  private final Provider<LocalReleasesDataSource> localReleasesDataSourceProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public ReleasesRepositoryImpl_Factory(
      Provider<RemoteReleasesDataSource> remoteReleasesDataSourceProvider,
      Provider<LocalReleasesDataSource> localReleasesDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.remoteReleasesDataSourceProvider = remoteReleasesDataSourceProvider;
    this.localReleasesDataSourceProvider = localReleasesDataSourceProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ReleasesRepositoryImpl get() {
    // Resolution happens here rather than in the constructor, so the Providers stay unresolved
    // until the first repository is requested.
    return newInstance(remoteReleasesDataSourceProvider.get(), localReleasesDataSourceProvider.get(), dateTimeProvider.get());
  }

  public static ReleasesRepositoryImpl_Factory create(
      Provider<RemoteReleasesDataSource> remoteReleasesDataSourceProvider,
      Provider<LocalReleasesDataSource> localReleasesDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new ReleasesRepositoryImpl_Factory(remoteReleasesDataSourceProvider, localReleasesDataSourceProvider, dateTimeProvider);
  }

  /**
   * Argument order matches the ReleasesRepositoryImpl constructor: remote, then local, then
   * date-time.
   */
  public static ReleasesRepositoryImpl newInstance(
      RemoteReleasesDataSource remoteReleasesDataSource,
      LocalReleasesDataSource localReleasesDataSource, DateTimeProvider dateTimeProvider) {
    return new ReleasesRepositoryImpl(remoteReleasesDataSource, localReleasesDataSource, dateTimeProvider);
  }
}
