/*
 * Supplies an AccountUpdatesListenerApi by passing an AuthApi, an event-bus write API and an
 * EUSStepUpAnalytics to EUSDaggerModule.provideAccountUpdatesListener. get() pulls a value from
 * each of the three providers and calls the static helper, which throws NullPointerException if
 * the module method returns null. The factory keeps no result between calls. In DaggerEUSComponent
 * it is wrapped in DoubleCheck, so its get() runs only for the first request in that component.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.events.AccountUpdatesListenerApi;
import com.atlassian.mobilekit.eus.events.EUSEventBusWriteApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideAccountUpdatesListenerFactory implements Factory<AccountUpdatesListenerApi> {
  private final EUSDaggerModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<EUSEventBusWriteApi> eventBusProvider;

  private final Provider<EUSStepUpAnalytics> analyticsTrackerProvider;

  public EUSDaggerModule_ProvideAccountUpdatesListenerFactory(EUSDaggerModule module,
      Provider<AuthApi> authApiProvider, Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AccountUpdatesListenerApi get() {
    // Providers are read in the order of the module method's parameters: auth first, then the bus,
    // then analytics. If one of them throws, the module method is not reached.
    return provideAccountUpdatesListener(module, authApiProvider.get(), eventBusProvider.get(), analyticsTrackerProvider.get());
  }

  public static EUSDaggerModule_ProvideAccountUpdatesListenerFactory create(EUSDaggerModule module,
      Provider<AuthApi> authApiProvider, Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    return new EUSDaggerModule_ProvideAccountUpdatesListenerFactory(module, authApiProvider, eventBusProvider, analyticsTrackerProvider);
  }

  /**
   * Public and static, so the module method can be called with values already in hand, without
   * building a factory.
   */
  public static AccountUpdatesListenerApi provideAccountUpdatesListener(EUSDaggerModule module,
      AuthApi authApi, EUSEventBusWriteApi eventBus, EUSStepUpAnalytics analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountUpdatesListener(authApi, eventBus, analyticsTracker));
  }
}
