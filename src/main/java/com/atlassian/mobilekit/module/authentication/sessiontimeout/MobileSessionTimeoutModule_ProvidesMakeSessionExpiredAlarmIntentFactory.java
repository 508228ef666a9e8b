/*
 * Binds MakeSessionExpiredAlarmIntent for Dagger. get() takes a MakeSessionExpiredAlarmIntentImpl
 * from implProvider and routes it through
 * MobileSessionTimeoutModule.providesMakeSessionExpiredAlarmIntent. The static helper lets code
 * without an instance of this class reach the same module call and its null check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MakeSessionExpiredAlarmIntent through MobileSessionTimeoutModule.providesMakeSessionExpiredAlarmIntent; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory implements Factory<MakeSessionExpiredAlarmIntent> {
  private final MobileSessionTimeoutModule module;

  private final Provider<MakeSessionExpiredAlarmIntentImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory(MobileSessionTimeoutModule module, Provider<MakeSessionExpiredAlarmIntentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MakeSessionExpiredAlarmIntent get() {
    // The provider is queried each time, and the module method always runs again, even if the
    // provider hands back the same impl.
    return providesMakeSessionExpiredAlarmIntent(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory create(MobileSessionTimeoutModule module, Provider<MakeSessionExpiredAlarmIntentImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory(module, implProvider);
  }

  public static MakeSessionExpiredAlarmIntent providesMakeSessionExpiredAlarmIntent(MobileSessionTimeoutModule instance, MakeSessionExpiredAlarmIntentImpl impl) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providesMakeSessionExpiredAlarmIntent(impl));
  }
}
