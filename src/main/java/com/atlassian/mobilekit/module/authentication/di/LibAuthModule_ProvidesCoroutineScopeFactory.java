/*
 * Exposes LibAuthModule.providesCoroutineScope as a Factory. get() passes the stored module to the
 * static providesCoroutineScope, which calls the module and checks the result, and create() builds
 * the factory from the module.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies CoroutineScope through LibAuthModule.providesCoroutineScope; a new call on each get().
 */
public final class LibAuthModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final LibAuthModule module;

  public LibAuthModule_ProvidesCoroutineScopeFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(module);
  }

  public static LibAuthModule_ProvidesCoroutineScopeFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvidesCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesCoroutineScope(LibAuthModule instance) {
    // If the module returns a null scope, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope());
  }
}
