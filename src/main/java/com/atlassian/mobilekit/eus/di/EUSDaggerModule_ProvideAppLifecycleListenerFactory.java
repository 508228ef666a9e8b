/*
 * Supplies an EUSAppLifecycleListener by passing a dispatcher provider, an event-bus write API, a
 * LifecycleOwner and an EUSStepUpAnalytics to EUSDaggerModule.provideAppLifecycleListener. The
 * constructor keeps the four providers. get() reads each one at call time, in that order, and
 * forwards the values through the static helper, which rejects a null result with
 * NullPointerException. No value is kept between calls, so every get() calls the module method
 * again unless the caller caches, as DaggerEUSComponent does with DoubleCheck.
 */
package com.atlassian.mobilekit.eus.di;

import androidx.lifecycle.LifecycleOwner;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.events.EUSAppLifecycleListener;
import com.atlassian.mobilekit.eus.events.EUSEventBusWriteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideAppLifecycleListenerFactory implements Factory<EUSAppLifecycleListener> {
  private final EUSDaggerModule module;

  /**
   * Named dispatcherProvider but holds a Provider of DispatcherProvider; calling get() on it
   * yields the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EUSEventBusWriteApi> eventBusProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<EUSStepUpAnalytics> analyticsTrackerProvider;

  public EUSDaggerModule_ProvideAppLifecycleListenerFactory(EUSDaggerModule module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.eventBusProvider = eventBusProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EUSAppLifecycleListener get() {
    // If any provider's get() throws, the module method is never called and no listener is
    // returned.
    return provideAppLifecycleListener(module, dispatcherProvider.get(), eventBusProvider.get(), lifecycleOwnerProvider.get(), analyticsTrackerProvider.get());
  }

  public static EUSDaggerModule_ProvideAppLifecycleListenerFactory create(EUSDaggerModule module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    return new EUSDaggerModule_ProvideAppLifecycleListenerFactory(module, dispatcherProvider, eventBusProvider, lifecycleOwnerProvider, analyticsTrackerProvider);
  }

  /**
   * Public and static, so a caller holding the four values can build the listener without a
   * factory instance.
   */
  public static EUSAppLifecycleListener provideAppLifecycleListener(EUSDaggerModule module,
      DispatcherProvider dispatcherProvider, EUSEventBusWriteApi eventBus,
      LifecycleOwner lifecycleOwner, EUSStepUpAnalytics analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(module.provideAppLifecycleListener(dispatcherProvider, eventBus, lifecycleOwner, analyticsTracker));
  }
}
