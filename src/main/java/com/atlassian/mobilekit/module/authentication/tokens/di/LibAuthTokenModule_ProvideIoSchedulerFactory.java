/*
 * Stateless factory for the rx Scheduler from the module's provideIoScheduler: get() forwards
 * there and rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

/**
 * Supplies Scheduler through LibAuthTokenModule.provideIoScheduler; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  public static LibAuthTokenModule_ProvideIoSchedulerFactory create() {
    // One shared factory, created by the JVM on first access of InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    // Callable without a factory; throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideIoScheduler());
  }

  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideIoSchedulerFactory INSTANCE = new LibAuthTokenModule_ProvideIoSchedulerFactory();
  }
}
