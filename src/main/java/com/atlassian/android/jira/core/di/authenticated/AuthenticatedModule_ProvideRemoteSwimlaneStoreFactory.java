/*
 * Builds the swimlane data source from a Retrofit instance: get() takes Retrofit from its provider
 * and the module turns it into the data source, which must not be null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.SwimlaneDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideRemoteSwimlaneStoreFactory implements Factory<SwimlaneDataSource> {
  private final AuthenticatedModule module;

  /**
   * Retrofit is the module's only input here and is fetched on each get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideRemoteSwimlaneStoreFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwimlaneDataSource get() {
    return provideRemoteSwimlaneStore(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideRemoteSwimlaneStoreFactory create(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideRemoteSwimlaneStoreFactory(module, retrofitProvider);
  }

  public static SwimlaneDataSource provideRemoteSwimlaneStore(AuthenticatedModule instance,
      Retrofit retrofit) {
    // Also callable statically with a Retrofit instance supplied directly; the same null check
    // applies.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSwimlaneStore(retrofit));
  }
}
