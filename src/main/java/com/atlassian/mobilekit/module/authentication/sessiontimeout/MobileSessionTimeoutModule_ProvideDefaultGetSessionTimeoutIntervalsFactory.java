/*
 * Dagger factory that exposes DefaultGetSessionTimeoutNotificationIntervals as the
 * GetSessionTimeoutNotificationIntervals interface. get() takes a concrete instance from its
 * provider and hands it to the module method, which returns the interface type. Another factory
 * here supplies the same interface from GetSessionTimeoutNotificationIntervalsImpl, so the
 * module's declarations decide which one a consumer receives.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetSessionTimeoutNotificationIntervals through MobileSessionTimeoutModule.provideDefaultGetSessionTimeoutIntervals; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory implements Factory<GetSessionTimeoutNotificationIntervals> {
  private final MobileSessionTimeoutModule module;

  private final Provider<DefaultGetSessionTimeoutNotificationIntervals> implProvider;

  public MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory(MobileSessionTimeoutModule module, Provider<DefaultGetSessionTimeoutNotificationIntervals> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeoutNotificationIntervals get() {
    return provideDefaultGetSessionTimeoutIntervals(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory create(MobileSessionTimeoutModule module, Provider<DefaultGetSessionTimeoutNotificationIntervals> implProvider) {
    return new MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory(module, implProvider);
  }

  public static GetSessionTimeoutNotificationIntervals provideDefaultGetSessionTimeoutIntervals(MobileSessionTimeoutModule instance, DefaultGetSessionTimeoutNotificationIntervals impl) {
    // The module's result is null-checked, and a null interval source throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultGetSessionTimeoutIntervals(impl));
  }
}
