/*
 * Dagger factory that produces the AgileApiRemoteDataSource interface by passing an
 * AgileApiRemoteDataSourceImpl from its provider to provideAgileApiRemoteDataSource on the held
 * RankDataModule. create() and the constructor only store the module and provider. The impl is
 * resolved when get() runs, and the static method can also be called directly with an impl that is
 * already built.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.AgileApiRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankDataModule_ProvideAgileApiRemoteDataSourceFactory implements Factory<AgileApiRemoteDataSource> {
  private final RankDataModule module;

  private final Provider<AgileApiRemoteDataSourceImpl> agileApiRemoteDataSourceProvider;

  public RankDataModule_ProvideAgileApiRemoteDataSourceFactory(RankDataModule module,
      Provider<AgileApiRemoteDataSourceImpl> agileApiRemoteDataSourceProvider) {
    this.module = module;
    this.agileApiRemoteDataSourceProvider = agileApiRemoteDataSourceProvider;
  }

  @Override
  public AgileApiRemoteDataSource get() {
    return provideAgileApiRemoteDataSource(module, agileApiRemoteDataSourceProvider.get());
  }

  public static RankDataModule_ProvideAgileApiRemoteDataSourceFactory create(
      RankDataModule module,
      Provider<AgileApiRemoteDataSourceImpl> agileApiRemoteDataSourceProvider) {
    return new RankDataModule_ProvideAgileApiRemoteDataSourceFactory(module, agileApiRemoteDataSourceProvider);
  }

  public static AgileApiRemoteDataSource provideAgileApiRemoteDataSource(
      RankDataModule instance, AgileApiRemoteDataSourceImpl agileApiRemoteDataSourceImpl) {
    // Because of checkNotNullFromProvides, a null return from the module surfaces as an exception
    // when the dependency is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAgileApiRemoteDataSource(agileApiRemoteDataSourceImpl));
  }
}
