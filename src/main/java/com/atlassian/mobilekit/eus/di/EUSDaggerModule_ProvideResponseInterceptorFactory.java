/*
 * Builds the EUSResponseInterceptorApi from the write side of the event bus, an EUSErrorParser and
 * the step-up analytics tracker. On each get() all three providers are resolved and passed to the
 * module's provideResponseInterceptor. This factory is a producer into the bus, while the event
 * processor factory takes the read side.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.events.EUSEventBusWriteApi;
import com.atlassian.mobilekit.eus.stepuperror.EUSErrorParser;
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideResponseInterceptorFactory implements Factory<EUSResponseInterceptorApi> {
  private final EUSDaggerModule module;

  /**
   * This provider yields EUSEventBusWriteApi, not the full bus, so the interceptor receives only
   * the write interface.
   */
  private final Provider<EUSEventBusWriteApi> eventBusProvider;

  private final Provider<EUSErrorParser> errorParserProvider;

  private final Provider<EUSStepUpAnalytics> analyticsTrackerProvider;

  public EUSDaggerModule_ProvideResponseInterceptorFactory(EUSDaggerModule module,
      Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<EUSErrorParser> errorParserProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.errorParserProvider = errorParserProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EUSResponseInterceptorApi get() {
    // The providers resolve left to right: event bus, parser, then analytics. An exception from
    // any of them stops the interceptor from being built.
    return provideResponseInterceptor(module, eventBusProvider.get(), errorParserProvider.get(), analyticsTrackerProvider.get());
  }

  public static EUSDaggerModule_ProvideResponseInterceptorFactory create(EUSDaggerModule module,
      Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<EUSErrorParser> errorParserProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    return new EUSDaggerModule_ProvideResponseInterceptorFactory(module, eventBusProvider, errorParserProvider, analyticsTrackerProvider);
  }

  /**
   * This static form skips the providers for callers that already hold the three instances.
   */
  public static EUSResponseInterceptorApi provideResponseInterceptor(EUSDaggerModule instance,
      EUSEventBusWriteApi eventBus, EUSErrorParser errorParser,
      EUSStepUpAnalytics stepUpAnalyticsTracker) {
    // checkNotNullFromProvides raises NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseInterceptor(eventBus, errorParser, stepUpAnalyticsTracker));
  }
}
