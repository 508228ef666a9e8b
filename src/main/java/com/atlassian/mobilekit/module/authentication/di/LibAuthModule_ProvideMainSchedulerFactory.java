/*
 * Supplies an RxJava Scheduler via LibAuthModule.provideMainScheduler. It has the same shape as
 * the IO and computation scheduler factories, differing only in the module method it calls.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies Scheduler through LibAuthModule.provideMainScheduler; a new call on each get().
 */
public final class LibAuthModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMainSchedulerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static LibAuthModule_ProvideMainSchedulerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(LibAuthModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
