/*
 * Binds ScheduleSessionTimeoutNotifications for Dagger. get() reads a
 * ScheduleSessionTimeoutNotificationsImpl from implProvider, and the static helper passes it
 * through MobileSessionTimeoutModule.providesScheduleSessionTimeoutNotifications. The static
 * create and helper methods give the same binding to code that builds the factory itself or calls
 * the module directly.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ScheduleSessionTimeoutNotifications through MobileSessionTimeoutModule.providesScheduleSessionTimeoutNotifications; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory implements Factory<ScheduleSessionTimeoutNotifications> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ScheduleSessionTimeoutNotificationsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory(MobileSessionTimeoutModule module, Provider<ScheduleSessionTimeoutNotificationsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScheduleSessionTimeoutNotifications get() {
    // The impl is taken fresh from its provider each call, and the module method runs each time.
    return providesScheduleSessionTimeoutNotifications(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory create(MobileSessionTimeoutModule module, Provider<ScheduleSessionTimeoutNotificationsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory(module, implProvider);
  }

  public static ScheduleSessionTimeoutNotifications providesScheduleSessionTimeoutNotifications(MobileSessionTimeoutModule instance, ScheduleSessionTimeoutNotificationsImpl impl) {
    // Throws NullPointerException when the module returns null, so a null value cannot reach the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleSessionTimeoutNotifications(impl));
  }
}
