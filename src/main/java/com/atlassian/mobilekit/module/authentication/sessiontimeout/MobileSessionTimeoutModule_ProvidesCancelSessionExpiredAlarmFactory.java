/*
 * Serves the CancelSessionExpiredAlarm binding as a Dagger Factory. get() resolves a
 * CancelSessionExpiredAlarmImpl from implProvider and returns what
 * MobileSessionTimeoutModule.providesCancelSessionExpiredAlarm yields for it, rejecting null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CancelSessionExpiredAlarm through MobileSessionTimeoutModule.providesCancelSessionExpiredAlarm; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory implements Factory<CancelSessionExpiredAlarm> {
  private final MobileSessionTimeoutModule module;

  /**
   * Read on every get(); the factory keeps no reference to the object it produces.
   */
  private final Provider<CancelSessionExpiredAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory(MobileSessionTimeoutModule module, Provider<CancelSessionExpiredAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionExpiredAlarm get() {
    // The provider is consulted before the module, so errors from building the impl surface first.
    return providesCancelSessionExpiredAlarm(module, implProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory create(MobileSessionTimeoutModule module, Provider<CancelSessionExpiredAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory(module, implProvider);
  }

  public static CancelSessionExpiredAlarm providesCancelSessionExpiredAlarm(MobileSessionTimeoutModule instance, CancelSessionExpiredAlarmImpl impl) {
    // checkNotNullFromProvides throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.providesCancelSessionExpiredAlarm(impl));
  }
}
