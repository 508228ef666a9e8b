/*
 * Supplies an RxJava Scheduler through LibAuthModule.provideIoScheduler. It shares the Scheduler
 * type with the computation and main scheduler factories and differs only in the module method it
 * calls.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies Scheduler through LibAuthModule.provideIoScheduler; a new call on each get().
 */
public final class LibAuthModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideIoSchedulerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static LibAuthModule_ProvideIoSchedulerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(LibAuthModule instance) {
    // A null Scheduler from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
