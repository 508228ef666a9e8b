/*
 * Binds ScheduleSessionTimeoutAlarm for Dagger. get() fetches a ScheduleSessionTimeoutAlarmImpl
 * and hands it, with the module, to the static helper. The helper calls
 * MobileSessionTimeoutModule.providesScheduleSessionTimeoutAlarm and checks the result for null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ScheduleSessionTimeoutAlarm through MobileSessionTimeoutModule.providesScheduleSessionTimeoutAlarm; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory implements Factory<ScheduleSessionTimeoutAlarm> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ScheduleSessionTimeoutAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory(MobileSessionTimeoutModule module, Provider<ScheduleSessionTimeoutAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScheduleSessionTimeoutAlarm get() {
    // implProvider is read on every get(), so one instance per call unless that provider caches.
    return providesScheduleSessionTimeoutAlarm(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory create(MobileSessionTimeoutModule module, Provider<ScheduleSessionTimeoutAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory(module, implProvider);
  }

  public static ScheduleSessionTimeoutAlarm providesScheduleSessionTimeoutAlarm(MobileSessionTimeoutModule instance, ScheduleSessionTimeoutAlarmImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() cannot yield null.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleSessionTimeoutAlarm(impl));
  }
}
