/*
 * Bridges AuthAndroidModule.provideIoScheduler, an RxJava rx.Scheduler, into a Factory; get()
 * delegates to the static provideIoScheduler, which makes the module call, while create() only
 * builds the factory.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies rx.Scheduler through AuthAndroidModule.provideIoScheduler; a new call on each get().
 */
public final class AuthAndroidModule_ProvideIoSchedulerFactory implements Factory<rx.Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideIoSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public rx.Scheduler get() {
    return provideIoScheduler(module);
  }

  public static AuthAndroidModule_ProvideIoSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideIoSchedulerFactory(module);
  }

  public static rx.Scheduler provideIoScheduler(AuthAndroidModule instance) {
    // Throws a NullPointerException rather than return a null scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
