/*
 * Exposes the module's no-argument provideTimeProvider method as a Dagger Factory for
 * TimeProvider, with a static helper that makes the same checked call.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.time.TimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TimeProvider through MobileSessionTimeoutModule.provideTimeProvider; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final MobileSessionTimeoutModule module;

  public MobileSessionTimeoutModule_ProvideTimeProviderFactory(MobileSessionTimeoutModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    // No caching here, so each get() invokes the module method again.
    return provideTimeProvider(module);
  }

  /**
   * Static alternative to the constructor.
   */
  public static MobileSessionTimeoutModule_ProvideTimeProviderFactory create(MobileSessionTimeoutModule module) {
    return new MobileSessionTimeoutModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(MobileSessionTimeoutModule instance) {
    // A null TimeProvider from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
  }
}
