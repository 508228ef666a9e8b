/*
 * Dagger factory for the coroutine DispatcherProvider, which needs no inputs: each get calls the
 * module's provideDispatcherProvider and rejects a null result.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppTrustDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final AppTrustDaggerModule module;

  public AppTrustDaggerModule_ProvideDispatcherProviderFactory(AppTrustDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // Delegates to the static method, so no instance is kept between calls.
    return provideDispatcherProvider(module);
  }

  public static AppTrustDaggerModule_ProvideDispatcherProviderFactory create(AppTrustDaggerModule module) {
    return new AppTrustDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static DispatcherProvider provideDispatcherProvider(AppTrustDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
