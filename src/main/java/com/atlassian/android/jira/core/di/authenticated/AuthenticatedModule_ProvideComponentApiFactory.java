/*
 * Supplies the ComponentApi used by component search. get() pulls a Retrofit instance from its
 * provider and lets the module's provideComponentApi build the API from it, and Dagger's
 * precondition rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideComponentApiFactory implements Factory<com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi> {
  private final AuthenticatedModule module;
  /**
   * Resolved lazily inside get(); the factory itself holds only the provider.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideComponentApiFactory(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi get() {
    return provideComponentApi(module, retrofitProvider.get());
  }

  /**
   * create() and the public constructor are equivalent, because create() just calls the
   * constructor.
   */
  public static AuthenticatedModule_ProvideComponentApiFactory create(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideComponentApiFactory(module, retrofitProvider);
  }

  public static com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi provideComponentApi(AuthenticatedModule instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideComponentApi(retrofit));
  }
}
