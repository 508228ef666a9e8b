/*
 * Produces the RestQuickAccessClient from a Retrofit instance. get() takes Retrofit from its
 * provider and lets the module's provideRestQuickAccessClient build the client, and a null result
 * is rejected.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuickAccessDataModule_ProvideRestQuickAccessClientFactory implements Factory<com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RestQuickAccessClient> {
  private final QuickAccessDataModule module;
  /**
   * Retrofit is held behind a provider, so it is only resolved when a client is requested.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public QuickAccessDataModule_ProvideRestQuickAccessClientFactory(QuickAccessDataModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RestQuickAccessClient get() {
    // Nothing is cached here. Every get() fetches Retrofit and calls the module method again.
    return provideRestQuickAccessClient(module, retrofitProvider.get());
  }

  public static QuickAccessDataModule_ProvideRestQuickAccessClientFactory create(QuickAccessDataModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new QuickAccessDataModule_ProvideRestQuickAccessClientFactory(module, retrofitProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RestQuickAccessClient provideRestQuickAccessClient(QuickAccessDataModule instance, retrofit2.Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideRestQuickAccessClient(retrofit));
  }
}
