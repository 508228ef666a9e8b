/*
 * Gives Dagger a ColumnManagementDataSource by forwarding the provider's Retrofit to
 * BoardFeatureModule.Companion on every get(). The constructor and create() only store the
 * provider, so nothing is built until get() is called.
 */
package com.atlassian.jira.feature.board.impl.di;

import com.atlassian.android.jira.core.features.board.data.ColumnManagementDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BoardFeatureModule_Companion_ProvideRestColumnManagementDataSourceFactory implements Factory<ColumnManagementDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public BoardFeatureModule_Companion_ProvideRestColumnManagementDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ColumnManagementDataSource get() {
    return provideRestColumnManagementDataSource(retrofitProvider.get());
  }

  public static BoardFeatureModule_Companion_ProvideRestColumnManagementDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BoardFeatureModule_Companion_ProvideRestColumnManagementDataSourceFactory(retrofitProvider);
  }

  public static ColumnManagementDataSource provideRestColumnManagementDataSource(
      Retrofit retrofit) {
    // Each call builds a new RemoteColumnManagementStore and a new
    // DelegatingColumnManagementDataSource around it; the null check applies to the wrapper.
    return Preconditions.checkNotNullFromProvides(BoardFeatureModule.Companion.provideRestColumnManagementDataSource(retrofit));
  }
}
