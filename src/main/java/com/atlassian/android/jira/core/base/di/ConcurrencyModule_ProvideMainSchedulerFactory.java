/*
 * Dagger factory for the main Scheduler: both get() and the static provideMainScheduler ask the
 * ConcurrencyModule instance, and checkNotNullFromProvides rejects a null result with an
 * exception.
 */
package com.atlassian.android.jira.core.base.di;

import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvideMainSchedulerFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  /**
   * create only wraps the module; nothing is provided until get() is called.
   */
  public static ConcurrencyModule_ProvideMainSchedulerFactory create(ConcurrencyModule module) {
    return new ConcurrencyModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(ConcurrencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
