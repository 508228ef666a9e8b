/*
 * Dagger factory that delegates to the module's provideActivityTrackerApi, passing a Context taken
 * from its provider on every get(). The module instance is held for the factory's lifetime and
 * reused on each call, while the Context is fetched each time.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.content.Context;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ActivityTrackerApi through MobileSessionTimeoutModule.provideActivityTrackerApi; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory implements Factory<ActivityTrackerApi> {
  private final MobileSessionTimeoutModule module;

  private final Provider<Context> contextProvider;

  public MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory(MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityTrackerApi get() {
    return provideActivityTrackerApi(module, contextProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory create(MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    return new MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory(module, contextProvider);
  }

  public static ActivityTrackerApi provideActivityTrackerApi(MobileSessionTimeoutModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null ActivityTrackerApi fails here before it reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerApi(context));
  }
}
