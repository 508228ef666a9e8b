/*
 * Binds ScheduleSessionExpiredAlarm for Dagger. get() takes a ScheduleSessionExpiredAlarmImpl from
 * implProvider and passes it through
 * MobileSessionTimeoutModule.providesScheduleSessionExpiredAlarm. The static helper does the
 * module call and the null check, so callers without an instance of this class get the same
 * result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ScheduleSessionExpiredAlarm through MobileSessionTimeoutModule.providesScheduleSessionExpiredAlarm; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory implements Factory<ScheduleSessionExpiredAlarm> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ScheduleSessionExpiredAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory(MobileSessionTimeoutModule module, Provider<ScheduleSessionExpiredAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScheduleSessionExpiredAlarm get() {
    // The impl is fetched per call; any caching belongs to implProvider.
    return providesScheduleSessionExpiredAlarm(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory create(MobileSessionTimeoutModule module, Provider<ScheduleSessionExpiredAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory(module, implProvider);
  }

  public static ScheduleSessionExpiredAlarm providesScheduleSessionExpiredAlarm(MobileSessionTimeoutModule instance, ScheduleSessionExpiredAlarmImpl impl) {
    // A null from the module method throws NullPointerException inside checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleSessionExpiredAlarm(impl));
  }
}
