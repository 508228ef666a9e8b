/*
 * Builds DevInfoRepository objects for Dagger by taking a remote and a local dev-info data source
 * from two providers and passing them to the repository constructor. The providers are stored when
 * the factory is made and are read only when get is called, so nothing is built before then.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoLocalDataSource;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote.DevInfoRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevInfoRepository_Factory implements Factory<DevInfoRepository> {
  private final Provider<DevInfoRemoteDataSource> devInfoRemoteDataSourceProvider;

  private final Provider<DevInfoLocalDataSource> devInfoLocalDataSourceProvider;

  public DevInfoRepository_Factory(
      Provider<DevInfoRemoteDataSource> devInfoRemoteDataSourceProvider,
      Provider<DevInfoLocalDataSource> devInfoLocalDataSourceProvider) {
    this.devInfoRemoteDataSourceProvider = devInfoRemoteDataSourceProvider;
    this.devInfoLocalDataSourceProvider = devInfoLocalDataSourceProvider;
  }

  /**
   * Each call asks both providers again, remote first, and returns a new repository. Whether the
   * two sources are shared between calls depends on the providers, not on this class.
   */
  @Override
  public DevInfoRepository get() {
    return newInstance(devInfoRemoteDataSourceProvider.get(), devInfoLocalDataSourceProvider.get());
  }

  public static DevInfoRepository_Factory create(
      Provider<DevInfoRemoteDataSource> devInfoRemoteDataSourceProvider,
      Provider<DevInfoLocalDataSource> devInfoLocalDataSourceProvider) {
    return new DevInfoRepository_Factory(devInfoRemoteDataSourceProvider, devInfoLocalDataSourceProvider);
  }

  /**
   * Static construction path that skips the providers, for callers that already hold both sources;
   * get also uses it.
   */
  public static DevInfoRepository newInstance(DevInfoRemoteDataSource devInfoRemoteDataSource,
      DevInfoLocalDataSource devInfoLocalDataSource) {
    return new DevInfoRepository(devInfoRemoteDataSource, devInfoLocalDataSource);
  }
}
