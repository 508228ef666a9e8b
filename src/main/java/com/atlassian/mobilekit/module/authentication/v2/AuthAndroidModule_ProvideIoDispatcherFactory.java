/*
 * Hands the graph the CoroutineDispatcher that AuthAndroidModule.provideIoDispatcher returns. The
 * module is fixed at construction and each get() asks it again, so whether the same dispatcher
 * object comes back is up to the module.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies CoroutineDispatcher through AuthAndroidModule.provideIoDispatcher; a new call on each get().
 */
public final class AuthAndroidModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideIoDispatcherFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static AuthAndroidModule_ProvideIoDispatcherFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIoDispatcher(AuthAndroidModule instance) {
    // Null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
