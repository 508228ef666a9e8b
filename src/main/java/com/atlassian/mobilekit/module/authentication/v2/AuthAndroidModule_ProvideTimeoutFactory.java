/*
 * Provides the Timeouts object from AuthAndroidModule.provideTimeout to injected classes; get()
 * delegates to the static provideTimeout without storing what it returns.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Timeouts through AuthAndroidModule.provideTimeout; a new call on each get().
 */
public final class AuthAndroidModule_ProvideTimeoutFactory implements Factory<Timeouts> {
  /**
   * Held for the lifetime of the factory and queried on each get().
   */
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideTimeoutFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Timeouts get() {
    return provideTimeout(module);
  }

  public static AuthAndroidModule_ProvideTimeoutFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideTimeoutFactory(module);
  }

  public static Timeouts provideTimeout(AuthAndroidModule instance) {
    // Throws a NullPointerException when the module yields null instead of Timeouts.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeout());
  }
}
