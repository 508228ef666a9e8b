/*
 * Dagger factory that supplies the io Scheduler by calling ConcurrencyModule on every get();
 * checkNotNullFromProvides makes a null from the module method fail at once with an exception
 * instead of being injected.
 */
package com.atlassian.android.jira.core.base.di;

import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvideIoSchedulerFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static ConcurrencyModule_ProvideIoSchedulerFactory create(ConcurrencyModule module) {
    return new ConcurrencyModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(ConcurrencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
