/*
 * Dagger factory for an rx.Scheduler with no dependency beyond the module. get() calls
 * provideComputationScheduler and returns its non-null result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies rx.Scheduler through AuthAndroidModule.provideComputationScheduler; a new call on each get().
 */
public final class AuthAndroidModule_ProvideComputationSchedulerFactory implements Factory<rx.Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideComputationSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public rx.Scheduler get() {
    // Nothing is cached; each get() asks the module again.
    return provideComputationScheduler(module);
  }

  public static AuthAndroidModule_ProvideComputationSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideComputationSchedulerFactory(module);
  }

  public static rx.Scheduler provideComputationScheduler(AuthAndroidModule instance) {
    // Throws a NullPointerException if the module method returns null, rather than letting a null
    // scheduler be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
