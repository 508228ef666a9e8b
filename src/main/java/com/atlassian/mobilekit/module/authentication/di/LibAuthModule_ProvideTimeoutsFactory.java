/*
 * Supplies Timeouts by calling LibAuthModule.provideTimeouts, with the module as the factory's
 * only state.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Timeouts through LibAuthModule.provideTimeouts; a new call on each get().
 */
public final class LibAuthModule_ProvideTimeoutsFactory implements Factory<Timeouts> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideTimeoutsFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Timeouts get() {
    // get() forwards to the static helper so the null check applies on both entry points.
    return provideTimeouts(module);
  }

  public static LibAuthModule_ProvideTimeoutsFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideTimeoutsFactory(module);
  }

  public static Timeouts provideTimeouts(LibAuthModule instance) {
    // A null Timeouts from the module becomes a NullPointerException here rather than at the point
    // of use.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeouts());
  }
}
