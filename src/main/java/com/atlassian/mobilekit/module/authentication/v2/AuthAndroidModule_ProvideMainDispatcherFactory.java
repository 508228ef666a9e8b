/*
 * Gives the graph the CoroutineDispatcher built by AuthAndroidModule.provideMainDispatcher. The
 * module reference is captured once in the constructor and reused by every get(), which calls the
 * module anew each time through the static provideMainDispatcher.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies CoroutineDispatcher through AuthAndroidModule.provideMainDispatcher; a new call on each get().
 */
public final class AuthAndroidModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideMainDispatcherFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher(module);
  }

  public static AuthAndroidModule_ProvideMainDispatcherFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(AuthAndroidModule instance) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
