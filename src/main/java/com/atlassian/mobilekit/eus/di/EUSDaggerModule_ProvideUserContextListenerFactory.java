/*
 * Supplies EUSUserContextListener instances to Dagger by pulling five dependencies from their
 * Providers and handing them, along with the module, to
 * EUSDaggerModule.provideUserContextListener. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs. Each get() call asks every provider again
 * and calls the module method again. Whether callers share one listener therefore depends on those
 * providers and on the module method, not on this class.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.events.AccountUpdatesListenerApi;
import com.atlassian.mobilekit.eus.events.EUSEventBusWriteApi;
import com.atlassian.mobilekit.eus.events.EUSUserContextListener;
import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideUserContextListenerFactory implements Factory<EUSUserContextListener> {
  /**
   * The static helper calls provideUserContextListener on this module instance to build the
   * listener.
   */
  private final EUSDaggerModule module;

  private final Provider<UserContextProvider> userContextProvider;

  private final Provider<EUSEventBusWriteApi> eventBusProvider;

  private final Provider<AccountUpdatesListenerApi> accountUpdatesListenerApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EUSStepUpAnalytics> analyticsTrackerProvider;

  public EUSDaggerModule_ProvideUserContextListenerFactory(EUSDaggerModule module,
      Provider<UserContextProvider> userContextProvider, Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<AccountUpdatesListenerApi> accountUpdatesListenerApiProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    this.module = module;
    this.userContextProvider = userContextProvider;
    this.eventBusProvider = eventBusProvider;
    this.accountUpdatesListenerApiProvider = accountUpdatesListenerApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EUSUserContextListener get() {
    // The providers are resolved in parameter order, from the user context first to analytics
    // last, and their results go straight to the static helper.
    return provideUserContextListener(module, userContextProvider.get(), eventBusProvider.get(), accountUpdatesListenerApiProvider.get(), dispatcherProvider.get(), analyticsTrackerProvider.get());
  }

  public static EUSDaggerModule_ProvideUserContextListenerFactory create(EUSDaggerModule module,
      Provider<UserContextProvider> userContextProvider, Provider<EUSEventBusWriteApi> eventBusProvider,
      Provider<AccountUpdatesListenerApi> accountUpdatesListenerApiProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    return new EUSDaggerModule_ProvideUserContextListenerFactory(module, userContextProvider, eventBusProvider, accountUpdatesListenerApiProvider, dispatcherProvider, analyticsTrackerProvider);
  }

  /**
   * Callable without a factory when the caller already holds the module and all five dependencies.
   */
  public static EUSUserContextListener provideUserContextListener(EUSDaggerModule instance,
      UserContextProvider userContextProvider, EUSEventBusWriteApi eventBus,
      AccountUpdatesListenerApi accountUpdatesListenerApi, DispatcherProvider dispatcherProvider,
      EUSStepUpAnalytics analyticsTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null listener is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideUserContextListener(userContextProvider, eventBus, accountUpdatesListenerApi, dispatcherProvider, analyticsTracker));
  }
}
