/*
 * Produces a PendingDecisionsHolder by way of the module method providePendingCompletionStore. It
 * passes in a DispatcherProvider, the StepUpStatusTrackerApi and the step-up analytics tracker.
 * The holder made here is one of the inputs the event processor factory asks for.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.PendingDecisionsHolder;
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvidePendingCompletionStoreFactory implements Factory<PendingDecisionsHolder> {
  private final EUSDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * This provider supplies the interface type StepUpStatusTrackerApi, which the status tracker
   * factory in this package derives from the concrete StepUpStatusTracker.
   */
  private final Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider;

  private final Provider<EUSStepUpAnalytics> analyticsTrackerProvider;

  /**
   * Only the providers are stored. Nothing is fetched until get().
   */
  public EUSDaggerModule_ProvidePendingCompletionStoreFactory(EUSDaggerModule module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.stepUpStatusTrackerProvider = stepUpStatusTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PendingDecisionsHolder get() {
    // The dispatcher, status tracker and analytics tracker are resolved in that order on each
    // call, then handed to the module.
    return providePendingCompletionStore(module, dispatcherProvider.get(), stepUpStatusTrackerProvider.get(), analyticsTrackerProvider.get());
  }

  public static EUSDaggerModule_ProvidePendingCompletionStoreFactory create(
      EUSDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    return new EUSDaggerModule_ProvidePendingCompletionStoreFactory(module, dispatcherProvider, stepUpStatusTrackerProvider, analyticsTrackerProvider);
  }

  /**
   * The method name says completion store, but the return type is PendingDecisionsHolder. Code
   * that searches by type must use the holder type.
   */
  public static PendingDecisionsHolder providePendingCompletionStore(EUSDaggerModule instance,
      DispatcherProvider dispatcherProvider, StepUpStatusTrackerApi stepUpStatusTrackerApi,
      EUSStepUpAnalytics stepUpAnalyticsTracker) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePendingCompletionStore(dispatcherProvider, stepUpStatusTrackerApi, stepUpAnalyticsTracker));
  }
}
