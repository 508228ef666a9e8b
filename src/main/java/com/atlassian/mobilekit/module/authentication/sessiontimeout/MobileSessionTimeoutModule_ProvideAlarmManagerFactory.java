/*
 * Dagger factory that calls the module's provideAlarmManager with a Context fetched from its
 * provider each time get() runs; the same module instance serves every call.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.app.AlarmManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AlarmManager through MobileSessionTimeoutModule.provideAlarmManager; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final MobileSessionTimeoutModule module;

  private final Provider<Context> contextProvider;

  public MobileSessionTimeoutModule_ProvideAlarmManagerFactory(MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideAlarmManagerFactory create(MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    // Only stores the module and the provider; no Context is requested until get().
    return new MobileSessionTimeoutModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(MobileSessionTimeoutModule instance, Context context) {
    // A null AlarmManager from the module is rejected here with a NullPointerException and is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
  }
}
