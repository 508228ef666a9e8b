/*
 * Builds a StatusSearchStore for Dagger from the Retrofit instance its provider returns, through
 * AuthenticatedModule.provideStatusSearchStore. The factory keeps only the module and the
 * provider, so each get() resolves Retrofit and calls the module method again.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.search.status.data.StatusSearchStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideStatusSearchStoreFactory implements Factory<StatusSearchStore> {
  private final AuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideStatusSearchStoreFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatusSearchStore get() {
    // If the Retrofit provider throws, the module method is not reached and no store is created.
    return provideStatusSearchStore(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideStatusSearchStoreFactory create(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideStatusSearchStoreFactory(module, retrofitProvider);
  }

  /**
   * This is static so generated code can build the store from a Retrofit instance it already has.
   * If the module returns a null store, checkNotNullFromProvides throws a NullPointerException.
   */
  public static StatusSearchStore provideStatusSearchStore(AuthenticatedModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatusSearchStore(retrofit));
  }
}
