/*
 * Provides the DevicePolicyApi straight from the module. get() has no dependencies to resolve, so
 * it only forwards to provideDevicePolicyApi, and Dagger's check then rejects null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideDevicePolicyApiFactory implements Factory<com.atlassian.mobilekit.devicepolicy.DevicePolicyApi> {
  private final AuthenticatedModule module;

  public AuthenticatedModule_ProvideDevicePolicyApiFactory(AuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public com.atlassian.mobilekit.devicepolicy.DevicePolicyApi get() {
    // The module is invoked on every get(), so sharing a single instance would have to come from
    // the module or a scope above this factory.
    return provideDevicePolicyApi(module);
  }

  public static AuthenticatedModule_ProvideDevicePolicyApiFactory create(AuthenticatedModule module) {
    return new AuthenticatedModule_ProvideDevicePolicyApiFactory(module);
  }

  public static com.atlassian.mobilekit.devicepolicy.DevicePolicyApi provideDevicePolicyApi(AuthenticatedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyApi());
  }
}
