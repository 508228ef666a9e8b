/*
 * Feeds the rx.Scheduler from AuthAndroidModule.provideRefreshTokenScheduler into the graph
 * through Factory.get(), which forwards to the static provideRefreshTokenScheduler each time it is
 * called.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Supplies rx.Scheduler through AuthAndroidModule.provideRefreshTokenScheduler; a new call on each get().
 */
public final class AuthAndroidModule_ProvideRefreshTokenSchedulerFactory implements Factory<rx.Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideRefreshTokenSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public rx.Scheduler get() {
    return provideRefreshTokenScheduler(module);
  }

  public static AuthAndroidModule_ProvideRefreshTokenSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideRefreshTokenSchedulerFactory(module);
  }

  public static rx.Scheduler provideRefreshTokenScheduler(AuthAndroidModule instance) {
    // Any null the module returns ends in a NullPointerException here, so injected code can rely
    // on a non-null scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenScheduler());
  }
}
