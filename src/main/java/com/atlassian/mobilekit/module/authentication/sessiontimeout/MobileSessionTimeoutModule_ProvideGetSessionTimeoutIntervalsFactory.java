/*
 * Dagger factory that turns a GetSessionTimeoutNotificationIntervalsImpl from its provider into
 * the GetSessionTimeoutNotificationIntervals interface by passing it through the module method on
 * every get(). It yields the same interface type as the factory built over
 * DefaultGetSessionTimeoutNotificationIntervals; only the concrete class given to the module
 * differs.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetSessionTimeoutNotificationIntervals through MobileSessionTimeoutModule.provideGetSessionTimeoutIntervals; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory implements Factory<GetSessionTimeoutNotificationIntervals> {
  private final MobileSessionTimeoutModule module;

  private final Provider<GetSessionTimeoutNotificationIntervalsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory(MobileSessionTimeoutModule module, Provider<GetSessionTimeoutNotificationIntervalsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeoutNotificationIntervals get() {
    // The concrete impl is resolved on each call, and the module's return value is null-checked
    // before it is handed out.
    return provideGetSessionTimeoutIntervals(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory create(MobileSessionTimeoutModule module, Provider<GetSessionTimeoutNotificationIntervalsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory(module, implProvider);
  }

  public static GetSessionTimeoutNotificationIntervals provideGetSessionTimeoutIntervals(MobileSessionTimeoutModule instance, GetSessionTimeoutNotificationIntervalsImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSessionTimeoutIntervals(impl));
  }
}
