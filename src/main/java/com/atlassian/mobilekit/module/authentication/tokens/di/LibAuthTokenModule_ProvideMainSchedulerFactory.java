/*
 * Stateless factory for the rx Scheduler from the module's provideMainScheduler: get() forwards
 * there and throws on a null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

/**
 * Supplies Scheduler through LibAuthTokenModule.provideMainScheduler; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideMainScheduler();
  }

  public static LibAuthTokenModule_ProvideMainSchedulerFactory create() {
    // Returns the single factory that InstanceHolder creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainScheduler() {
    // Usable without a factory instance; the null check still applies.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideMainScheduler());
  }

  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideMainSchedulerFactory INSTANCE = new LibAuthTokenModule_ProvideMainSchedulerFactory();
  }
}
