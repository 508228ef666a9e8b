/*
 * Adapts MobileSessionTimeoutModule.providesCancelSessionTimeoutAlarm to Dagger's Factory type.
 * Each get() pulls a CancelSessionTimeoutAlarmImpl from implProvider, passes it to the module and
 * returns the non-null result as the CancelSessionTimeoutAlarm binding.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CancelSessionTimeoutAlarm through MobileSessionTimeoutModule.providesCancelSessionTimeoutAlarm; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory implements Factory<CancelSessionTimeoutAlarm> {
  private final MobileSessionTimeoutModule module;

  /**
   * Asked for an implementation on every get(); nothing is stored in this factory.
   */
  private final Provider<CancelSessionTimeoutAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory(MobileSessionTimeoutModule module, Provider<CancelSessionTimeoutAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionTimeoutAlarm get() {
    return providesCancelSessionTimeoutAlarm(module, implProvider.get());
  }

  /**
   * Builds the factory from the same two arguments as the constructor.
   */
  public static MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory create(MobileSessionTimeoutModule module, Provider<CancelSessionTimeoutAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory(module, implProvider);
  }

  public static CancelSessionTimeoutAlarm providesCancelSessionTimeoutAlarm(MobileSessionTimeoutModule instance, CancelSessionTimeoutAlarmImpl impl) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCancelSessionTimeoutAlarm(impl));
  }
}
