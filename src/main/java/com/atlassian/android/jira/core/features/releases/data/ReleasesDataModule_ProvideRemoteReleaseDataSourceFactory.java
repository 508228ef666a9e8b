/*
 * Supplies the RemoteReleasesDataSource binding: get pulls a RemoteReleasesDataSourceImpl from its
 * Provider and hands it to ReleasesDataModule.provideRemoteReleaseDataSource through the static
 * method of the same name.
 */
package com.atlassian.android.jira.core.features.releases.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleasesDataModule_ProvideRemoteReleaseDataSourceFactory implements Factory<RemoteReleasesDataSource> {
  private final ReleasesDataModule module;

  /**
   * Resolved again on each get; whether that yields a new object depends on how the Impl is bound.
   */
  private final Provider<RemoteReleasesDataSourceImpl> dataSourceProvider;

  public ReleasesDataModule_ProvideRemoteReleaseDataSourceFactory(ReleasesDataModule module,
      Provider<RemoteReleasesDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RemoteReleasesDataSource get() {
    return provideRemoteReleaseDataSource(module, dataSourceProvider.get());
  }

  public static ReleasesDataModule_ProvideRemoteReleaseDataSourceFactory create(
      ReleasesDataModule module, Provider<RemoteReleasesDataSourceImpl> dataSourceProvider) {
    return new ReleasesDataModule_ProvideRemoteReleaseDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
   * the failure shows up at provision time rather than at a later call on the data source.
   */
  public static RemoteReleasesDataSource provideRemoteReleaseDataSource(ReleasesDataModule module,
      RemoteReleasesDataSourceImpl dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteReleaseDataSource(dataSource));
  }
}
