/*
 * Dagger factory for the computation Scheduler: get() goes through the static
 * provideComputationScheduler, which calls the ConcurrencyModule method and throws through
 * checkNotNullFromProvides when that method returns null.
 */
package com.atlassian.android.jira.core.base.di;

import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvideComputationSchedulerFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  /**
   * Each get() asks the module again; this factory keeps no value of its own.
   */
  public static ConcurrencyModule_ProvideComputationSchedulerFactory create(ConcurrencyModule module) {
    return new ConcurrencyModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler provideComputationScheduler(ConcurrencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
