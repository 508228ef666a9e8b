/*
 * Exposes LibAuthModule.providesIoDispatcher as a Factory that holds only the module. get() calls
 * the static providesIoDispatcher, which asks the module and checks the answer, and create()
 * builds the factory.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies CoroutineDispatcher through LibAuthModule.providesIoDispatcher; a new call on each get().
 */
public final class LibAuthModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final LibAuthModule module;

  public LibAuthModule_ProvidesIoDispatcherFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static LibAuthModule_ProvidesIoDispatcherFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(LibAuthModule instance) {
    // The module's dispatcher is passed on unchanged unless it is null, in which case this throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
