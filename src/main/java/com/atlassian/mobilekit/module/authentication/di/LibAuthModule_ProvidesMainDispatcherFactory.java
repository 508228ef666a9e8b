/*
 * Exposes LibAuthModule.providesMainDispatcher as a Factory that keeps the module. Each get() goes
 * through the static providesMainDispatcher, which can also be called without a factory.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies CoroutineDispatcher through LibAuthModule.providesMainDispatcher; a new call on each get().
 */
public final class LibAuthModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final LibAuthModule module;

  public LibAuthModule_ProvidesMainDispatcherFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static LibAuthModule_ProvidesMainDispatcherFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvidesMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesMainDispatcher(LibAuthModule instance) {
    // A null throws a NullPointerException; any other dispatcher the module returns is passed
    // through as is.
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
