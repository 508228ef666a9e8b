/*
 * Stateless factory for Timeouts: get() calls the module's provideTimeouts and throws on null,
 * through one shared factory object.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Timeouts through LibAuthTokenModule.provideTimeouts; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideTimeoutsFactory implements Factory<Timeouts> {
  @Override
  public Timeouts get() {
    return provideTimeouts();
  }

  public static LibAuthTokenModule_ProvideTimeoutsFactory create() {
    // The holder's single instance, built by the JVM the first time this runs.
    return InstanceHolder.INSTANCE;
  }

  public static Timeouts provideTimeouts() {
    // Static path with the same null check, for callers that need no factory.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideTimeouts());
  }

  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideTimeoutsFactory INSTANCE = new LibAuthTokenModule_ProvideTimeoutsFactory();
  }
}
