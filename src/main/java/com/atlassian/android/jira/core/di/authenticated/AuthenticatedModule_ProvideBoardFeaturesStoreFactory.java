/*
 * Creates a BoardFeaturesStore from a Retrofit instance using the module's
 * provideBoardFeaturesStore. get() resolves Retrofit on demand and forwards it to the static
 * method, which throws NullPointerException if the module returns null instead of a store.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.features.data.BoardFeaturesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideBoardFeaturesStoreFactory
    implements Factory<BoardFeaturesStore> {
  private final AuthenticatedModule module;

  /**
   * The only dependency; calling get() on it waits until this factory's get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideBoardFeaturesStoreFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BoardFeaturesStore get() {
    return provideBoardFeaturesStore(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideBoardFeaturesStoreFactory create(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideBoardFeaturesStoreFactory(module, retrofitProvider);
  }

  public static BoardFeaturesStore provideBoardFeaturesStore(AuthenticatedModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardFeaturesStore(retrofit));
  }
}
