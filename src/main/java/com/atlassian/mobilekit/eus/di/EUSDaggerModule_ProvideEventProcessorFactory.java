/*
 * Assembles the EUSEventProcessor from eight dependencies. They include the event bus read API,
 * auth, the step-up view manager, analytics, the pending decisions holder and the sites refresher.
 * Several of these come from sibling factories in this package. The constructor and create() only
 * store providers. get() resolves all eight and forwards them through the static
 * provideEventProcessor to the module.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.PendingDecisionsHolder;
import com.atlassian.mobilekit.eus.SitesRefresher;
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.events.EUSEventBusReadApi;
import com.atlassian.mobilekit.eus.events.EUSEventProcessor;
import com.atlassian.mobilekit.eus.ui.StepUpViewManagerApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideEventProcessorFactory implements Factory<EUSEventProcessor> {
  private final EUSDaggerModule module;

  private final Provider<UserContextProvider> userContextProvider;

  /**
   * This provider yields only the read-side EUSEventBusReadApi, not the full bus, despite the
   * field name. The processor is handed nothing that can publish through the write API.
   */
  private final Provider<EUSEventBusReadApi> eventBusProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<StepUpViewManagerApi> stepUpViewManagerApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EUSStepUpAnalytics> analyticsTrackerProvider;

  private final Provider<PendingDecisionsHolder> pendingDecisionsHolderProvider;

  private final Provider<SitesRefresher> sitesRefresherProvider;

  /**
   * The parameter order here must stay in step with create() and with the get() call below. The
   * arguments are positional and several share no type that would catch a swap.
   */
  public EUSDaggerModule_ProvideEventProcessorFactory(EUSDaggerModule module,
      Provider<UserContextProvider> userContextProvider,
      Provider<EUSEventBusReadApi> eventBusProvider, Provider<AuthApi> authApiProvider,
      Provider<StepUpViewManagerApi> stepUpViewManagerApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider,
      Provider<PendingDecisionsHolder> pendingDecisionsHolderProvider,
      Provider<SitesRefresher> sitesRefresherProvider) {
    this.module = module;
    this.userContextProvider = userContextProvider;
    this.eventBusProvider = eventBusProvider;
    this.authApiProvider = authApiProvider;
    this.stepUpViewManagerApiProvider = stepUpViewManagerApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.pendingDecisionsHolderProvider = pendingDecisionsHolderProvider;
    this.sitesRefresherProvider = sitesRefresherProvider;
  }

  @Override
  public EUSEventProcessor get() {
    // Each get() calls every provider afresh, left to right in field order, before the module
    // method runs. If any provider throws, no processor is built. This class stores no processor
    // between calls.
    return provideEventProcessor(module, userContextProvider.get(), eventBusProvider.get(), authApiProvider.get(), stepUpViewManagerApiProvider.get(), dispatcherProvider.get(), analyticsTrackerProvider.get(), pendingDecisionsHolderProvider.get(), sitesRefresherProvider.get());
  }

  /**
   * This static entry point takes the same arguments as the constructor and just wraps them.
   */
  public static EUSDaggerModule_ProvideEventProcessorFactory create(EUSDaggerModule module,
      Provider<UserContextProvider> userContextProvider,
      Provider<EUSEventBusReadApi> eventBusProvider, Provider<AuthApi> authApiProvider,
      Provider<StepUpViewManagerApi> stepUpViewManagerApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider,
      Provider<PendingDecisionsHolder> pendingDecisionsHolderProvider,
      Provider<SitesRefresher> sitesRefresherProvider) {
    return new EUSDaggerModule_ProvideEventProcessorFactory(module, userContextProvider, eventBusProvider, authApiProvider, stepUpViewManagerApiProvider, dispatcherProvider, analyticsTrackerProvider, pendingDecisionsHolderProvider, sitesRefresherProvider);
  }

  /**
   * This overload is for callers that already hold resolved instances. The values pass straight to
   * the module's provideEventProcessor in the same order they are declared.
   */
  public static EUSEventProcessor provideEventProcessor(EUSDaggerModule instance,
      UserContextProvider userContextProvider, EUSEventBusReadApi eventBusReadApi, AuthApi authApi,
      StepUpViewManagerApi stepUpViewManagerApi, DispatcherProvider dispatcherProvider,
      EUSStepUpAnalytics stepUpAnalyticsTracker, PendingDecisionsHolder pendingDecisionsHolder,
      SitesRefresher sitesRefresher) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventProcessor(userContextProvider, eventBusReadApi, authApi, stepUpViewManagerApi, dispatcherProvider, stepUpAnalyticsTracker, pendingDecisionsHolder, sitesRefresher));
  }
}
