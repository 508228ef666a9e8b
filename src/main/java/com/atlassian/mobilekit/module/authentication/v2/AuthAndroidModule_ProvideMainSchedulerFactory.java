/*
 * Supplies the graph with the rx.Scheduler from AuthAndroidModule.provideMainScheduler by way of
 * the static provideMainScheduler, which get() calls on every request without keeping the result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies rx.Scheduler through AuthAndroidModule.provideMainScheduler; a new call on each get().
 */
public final class AuthAndroidModule_ProvideMainSchedulerFactory implements Factory<rx.Scheduler> {
  /**
   * The module whose provideMainScheduler method is called; fixed for this factory's life.
   */
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideMainSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public rx.Scheduler get() {
    return provideMainScheduler(module);
  }

  public static AuthAndroidModule_ProvideMainSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideMainSchedulerFactory(module);
  }

  public static rx.Scheduler provideMainScheduler(AuthAndroidModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
