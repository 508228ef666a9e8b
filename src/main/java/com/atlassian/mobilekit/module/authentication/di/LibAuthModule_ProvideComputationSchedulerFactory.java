/*
 * Supplies an RxJava Scheduler by forwarding to LibAuthModule.provideComputationScheduler. Several
 * factories in this package produce the same Scheduler type, and this one differs only in the
 * module method it calls.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies Scheduler through LibAuthModule.provideComputationScheduler; a new call on each get().
 */
public final class LibAuthModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideComputationSchedulerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static LibAuthModule_ProvideComputationSchedulerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler provideComputationScheduler(LibAuthModule instance) {
    // A null Scheduler from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
