/*
 * Supplies the LocalReleasesDataSource binding by passing a LocalReleasesDataSourceImpl from its
 * Provider into ReleasesDataModule.provideLocalReleasesDataSource. get resolves the Provider on
 * every call and hands the result to the static provideLocalReleasesDataSource, which calls the
 * module method and rejects a null result.
 */
package com.atlassian.android.jira.core.features.releases.data;

import com.atlassian.android.jira.core.features.releases.data.local.LocalReleasesDataSource;
import com.atlassian.android.jira.core.features.releases.data.local.LocalReleasesDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleasesDataModule_ProvideLocalReleasesDataSourceFactory implements Factory<LocalReleasesDataSource> {
  private final ReleasesDataModule module;

  private final Provider<LocalReleasesDataSourceImpl> dataSourceProvider;

  public ReleasesDataModule_ProvideLocalReleasesDataSourceFactory(ReleasesDataModule module,
      Provider<LocalReleasesDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LocalReleasesDataSource get() {
    return provideLocalReleasesDataSource(module, dataSourceProvider.get());
  }

  public static ReleasesDataModule_ProvideLocalReleasesDataSourceFactory create(
      ReleasesDataModule module, Provider<LocalReleasesDataSourceImpl> dataSourceProvider) {
    return new ReleasesDataModule_ProvideLocalReleasesDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException when the module method
   * returns null and otherwise returns the value unchanged, so callers never receive null.
   */
  public static LocalReleasesDataSource provideLocalReleasesDataSource(ReleasesDataModule module,
      LocalReleasesDataSourceImpl dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalReleasesDataSource(dataSource));
  }
}
