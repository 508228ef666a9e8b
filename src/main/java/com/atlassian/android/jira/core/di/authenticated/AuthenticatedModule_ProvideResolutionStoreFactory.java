/*
 * Supplies a ResolutionStore to Dagger by giving the Retrofit instance from its provider to
 * AuthenticatedModule.provideResolutionStore. Like the other Retrofit-based factories in this
 * package, it holds no result, so repeated get() calls rebuild the store through the module unless
 * a scope wraps the factory.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.search.resolution.data.ResolutionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideResolutionStoreFactory implements Factory<ResolutionStore> {
  private final AuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideResolutionStoreFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResolutionStore get() {
    // The Retrofit provider is resolved on every call, so the store is built from whatever
    // Retrofit instance that provider returns at that time.
    return provideResolutionStore(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideResolutionStoreFactory create(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideResolutionStoreFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides turns a null store from the module into a NullPointerException.
   */
  public static ResolutionStore provideResolutionStore(AuthenticatedModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideResolutionStore(retrofit));
  }
}
