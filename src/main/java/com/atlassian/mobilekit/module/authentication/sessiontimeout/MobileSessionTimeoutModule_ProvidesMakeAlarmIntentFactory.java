/*
 * Gives Dagger the MakeSessionTimeoutAlarmIntent binding. get() takes a
 * MakeSessionTimeoutAlarmIntentImpl from its provider, and the static helper passes it through
 * MobileSessionTimeoutModule.providesMakeAlarmIntent. The module method decides how the
 * implementation becomes the interface.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MakeSessionTimeoutAlarmIntent through MobileSessionTimeoutModule.providesMakeAlarmIntent; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory implements Factory<MakeSessionTimeoutAlarmIntent> {
  private final MobileSessionTimeoutModule module;

  private final Provider<MakeSessionTimeoutAlarmIntentImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory(MobileSessionTimeoutModule module, Provider<MakeSessionTimeoutAlarmIntentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MakeSessionTimeoutAlarmIntent get() {
    // The implementation comes from implProvider on each call, so any scoping of it lives in that
    // provider.
    return providesMakeAlarmIntent(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory create(MobileSessionTimeoutModule module, Provider<MakeSessionTimeoutAlarmIntentImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory(module, implProvider);
  }

  public static MakeSessionTimeoutAlarmIntent providesMakeAlarmIntent(MobileSessionTimeoutModule instance, MakeSessionTimeoutAlarmIntentImpl impl) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.providesMakeAlarmIntent(impl));
  }
}
