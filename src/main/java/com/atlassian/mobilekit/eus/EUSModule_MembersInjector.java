/*
 * Assigns seven collaborators into an EUSModule's fields. The constructor stores one Provider per
 * field; injectMembers then calls get() on each provider and hands the result to the matching
 * static inject method, which writes the field directly. The static methods are public, so a
 * component that already holds the values can call them and skip the providers, as
 * DaggerEUSComponent does. Because each write is a plain field assignment, the EUSModule fields
 * named in the annotations must be reachable from this package.
 */
package com.atlassian.mobilekit.eus;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.events.EUSAppLifecycleListener;
import com.atlassian.mobilekit.eus.events.EUSEventProcessor;
import com.atlassian.mobilekit.eus.events.EUSUserContextListener;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi;
import com.atlassian.mobilekit.eus.ui.StepUpViewManagerApi;
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EUSModule_MembersInjector implements MembersInjector<EUSModule> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for its values at
   * injection time; whether the same object comes back on a later call depends on the provider
   * passed in.
   */
  private final Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider;
  private final Provider<StepUpViewManagerApi> stepUpViewManagerProvider;
  private final Provider<EUSResponseInterceptorApi> responseInterceptorProvider;
  private final Provider<EUSAppLifecycleListener> appLifecycleListenerProvider;
  private final Provider<EUSUserContextListener> userContextListenerProvider;
  private final Provider<EUSEventProcessor> eventProcessorProvider;
  private final Provider<EUSStepUpAnalytics> trackerProvider;

  /**
   * The seven providers are stored as given, with no null check, so a null provider only fails
   * later when injectMembers calls get() on it.
   */
  public EUSModule_MembersInjector(Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider,
      Provider<StepUpViewManagerApi> stepUpViewManagerProvider,
      Provider<EUSResponseInterceptorApi> responseInterceptorProvider,
      Provider<EUSAppLifecycleListener> appLifecycleListenerProvider,
      Provider<EUSUserContextListener> userContextListenerProvider,
      Provider<EUSEventProcessor> eventProcessorProvider, Provider<EUSStepUpAnalytics> trackerProvider) {
    this.stepUpStatusTrackerProvider = stepUpStatusTrackerProvider;
    this.stepUpViewManagerProvider = stepUpViewManagerProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.appLifecycleListenerProvider = appLifecycleListenerProvider;
    this.userContextListenerProvider = userContextListenerProvider;
    this.eventProcessorProvider = eventProcessorProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Fields are filled in a fixed order, from the status tracker to the tracker. If one provider's
   * get() throws, the fields before it are already set and the later ones keep their old values.
   * Returned values are not checked, so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(EUSModule instance) {
    injectStepUpStatusTracker(instance, stepUpStatusTrackerProvider.get());
    injectStepUpViewManager(instance, stepUpViewManagerProvider.get());
    injectResponseInterceptor(instance, responseInterceptorProvider.get());
    injectAppLifecycleListener(instance, appLifecycleListenerProvider.get());
    injectUserContextListener(instance, userContextListenerProvider.get());
    injectEventProcessor(instance, eventProcessorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The annotation names the exact EUSModule field this method writes. The six methods below
   * follow the same pattern, one field each, and need no injector instance.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.eus.EUSModule.stepUpStatusTracker")
  public static void injectStepUpStatusTracker(EUSModule instance,
      StepUpStatusTrackerApi stepUpStatusTracker) {
    instance.stepUpStatusTracker = stepUpStatusTracker;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.eus.EUSModule.stepUpViewManager")
  public static void injectStepUpViewManager(EUSModule instance,
      StepUpViewManagerApi stepUpViewManager) {
    instance.stepUpViewManager = stepUpViewManager;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.eus.EUSModule.responseInterceptor")
  public static void injectResponseInterceptor(EUSModule instance,
      EUSResponseInterceptorApi responseInterceptor) {
    instance.responseInterceptor = responseInterceptor;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.eus.EUSModule.appLifecycleListener")
  public static void injectAppLifecycleListener(EUSModule instance,
      EUSAppLifecycleListener appLifecycleListener) {
    instance.appLifecycleListener = appLifecycleListener;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.eus.EUSModule.userContextListener")
  public static void injectUserContextListener(EUSModule instance,
      EUSUserContextListener userContextListener) {
    instance.userContextListener = userContextListener;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.eus.EUSModule.eventProcessor")
  public static void injectEventProcessor(EUSModule instance, EUSEventProcessor eventProcessor) {
    instance.eventProcessor = eventProcessor;
  }

  /**
   * The field is called tracker but takes an EUSStepUpAnalytics, matching the trackerProvider
   * field above.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.eus.EUSModule.tracker")
  public static void injectTracker(EUSModule instance, EUSStepUpAnalytics tracker) {
    instance.tracker = tracker;
  }
}
