/*
 * Makes AuthAndroidModule.provideStoreUpdateScheduler available as a Factory of Scheduler; the
 * imported Scheduler here is rx.Scheduler, the same type the other scheduler factories name in
 * full.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies Scheduler through AuthAndroidModule.provideStoreUpdateScheduler; a new call on each get().
 */
public final class AuthAndroidModule_ProvideStoreUpdateSchedulerFactory implements Factory<Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideStoreUpdateSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideStoreUpdateScheduler(module);
  }

  public static AuthAndroidModule_ProvideStoreUpdateSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideStoreUpdateSchedulerFactory(module);
  }

  public static Scheduler provideStoreUpdateScheduler(AuthAndroidModule instance) {
    // Null from the module is refused with a NullPointerException, so get() returns a scheduler or
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreUpdateScheduler());
  }
}
