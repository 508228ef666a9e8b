/*
 * Builds the onboarding store from a Retrofit instance: get() fetches the Retrofit object from its
 * provider and the module turns it into the store. A null result is rejected before it is
 * returned.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.peripheral.onboarding.data.OnboardingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideOnboardingStoreFactory implements Factory<OnboardingStore> {
  private final AuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideOnboardingStoreFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingStore get() {
    // The Retrofit object is fetched on every call and is the module's only input, so the store is
    // built from whatever instance the provider yields at that moment.
    return provideOnboardingStore(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideOnboardingStoreFactory create(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideOnboardingStoreFactory(module, retrofitProvider);
  }

  public static OnboardingStore provideOnboardingStore(AuthenticatedModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingStore(retrofit));
  }
}
