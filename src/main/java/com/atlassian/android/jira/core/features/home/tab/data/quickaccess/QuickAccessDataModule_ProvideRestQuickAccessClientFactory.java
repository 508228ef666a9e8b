/*
 * Creates RestQuickAccessClient by giving the Retrofit instance from retrofitProvider to
 * QuickAccessDataModule.provideRestQuickAccessClient. Retrofit is not requested until get() runs.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RestQuickAccessClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuickAccessDataModule_ProvideRestQuickAccessClientFactory implements Factory<RestQuickAccessClient> {
  private final QuickAccessDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public QuickAccessDataModule_ProvideRestQuickAccessClientFactory(QuickAccessDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestQuickAccessClient get() {
    // Each call fetches Retrofit and has the module build or return a client from it.
    return provideRestQuickAccessClient(module, retrofitProvider.get());
  }

  public static QuickAccessDataModule_ProvideRestQuickAccessClientFactory create(
      QuickAccessDataModule module, Provider<Retrofit> retrofitProvider) {
    return new QuickAccessDataModule_ProvideRestQuickAccessClientFactory(module, retrofitProvider);
  }

  public static RestQuickAccessClient provideRestQuickAccessClient(QuickAccessDataModule module,
      Retrofit retrofit) {
    // A null client from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRestQuickAccessClient(retrofit));
  }
}
