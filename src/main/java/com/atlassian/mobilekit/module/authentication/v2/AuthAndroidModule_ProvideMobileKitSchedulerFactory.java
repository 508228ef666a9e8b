/*
 * Builds a MobileKitScheduler by passing an Android Context to
 * AuthAndroidModule.provideMobileKitScheduler. Unlike the no-argument factories, get() first pulls
 * a Context from contextProvider and then runs the static provideMobileKitScheduler with it, so
 * the Context is resolved anew on every request.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MobileKitScheduler through AuthAndroidModule.provideMobileKitScheduler; a new call on each get().
 */
public final class AuthAndroidModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final AuthAndroidModule module;

  /**
   * Source of the Context; queried once per get() and never held as a value.
   */
  private final Provider<Context> contextProvider;

  public AuthAndroidModule_ProvideMobileKitSchedulerFactory(AuthAndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static AuthAndroidModule_ProvideMobileKitSchedulerFactory create(AuthAndroidModule module, Provider<Context> contextProvider) {
    return new AuthAndroidModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(AuthAndroidModule instance, Context context) {
    // A null scheduler from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitScheduler(context));
  }
}
