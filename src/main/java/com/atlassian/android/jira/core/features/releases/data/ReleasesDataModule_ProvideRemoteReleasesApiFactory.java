/*
 * Supplies the ReleasesRestApi binding by passing a Retrofit instance from its Provider into
 * ReleasesDataModule.provideRemoteReleasesApi on each get call.
 */
package com.atlassian.android.jira.core.features.releases.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReleasesDataModule_ProvideRemoteReleasesApiFactory implements Factory<ReleasesRestApi> {
  private final ReleasesDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReleasesDataModule_ProvideRemoteReleasesApiFactory(ReleasesDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReleasesRestApi get() {
    return provideRemoteReleasesApi(module, retrofitProvider.get());
  }

  public static ReleasesDataModule_ProvideRemoteReleasesApiFactory create(
      ReleasesDataModule module, Provider<Retrofit> retrofitProvider) {
    return new ReleasesDataModule_ProvideRemoteReleasesApiFactory(module, retrofitProvider);
  }

  /**
   * The module method receives the Retrofit instance and returns the API. checkNotNullFromProvides
   * throws NullPointerException if that return is null and otherwise passes the value through.
   */
  public static ReleasesRestApi provideRemoteReleasesApi(ReleasesDataModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteReleasesApi(retrofit));
  }
}
