/*
 * Exposes an AgileApiRemoteDataSource as an AgileApiDataSource through
 * RankDataModule.provideAgileApiDataSource. get() resolves the remote data source from
 * agileApiDataSourceProvider, hands it to the module method and returns the null-checked result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.AgileApiRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankDataModule_ProvideAgileApiDataSourceFactory implements Factory<AgileApiDataSource> {
  private final RankDataModule module;

  /**
   * Despite its name, this provider yields the remote implementation type, not the
   * AgileApiDataSource that the factory returns.
   */
  private final Provider<AgileApiRemoteDataSource> agileApiDataSourceProvider;

  public RankDataModule_ProvideAgileApiDataSourceFactory(RankDataModule module,
      Provider<AgileApiRemoteDataSource> agileApiDataSourceProvider) {
    this.module = module;
    this.agileApiDataSourceProvider = agileApiDataSourceProvider;
  }

  @Override
  public AgileApiDataSource get() {
    return provideAgileApiDataSource(module, agileApiDataSourceProvider.get());
  }

  public static RankDataModule_ProvideAgileApiDataSourceFactory create(RankDataModule module,
      Provider<AgileApiRemoteDataSource> agileApiDataSourceProvider) {
    return new RankDataModule_ProvideAgileApiDataSourceFactory(module, agileApiDataSourceProvider);
  }

  public static AgileApiDataSource provideAgileApiDataSource(RankDataModule instance,
      AgileApiRemoteDataSource agileApiDataSource) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideAgileApiDataSource(agileApiDataSource));
  }
}
