/*
 * Builds RemoteNotificationsHandlerImpl for Dagger. It holds one provider per constructor
 * dependency: activity tracker, policy repository, silent push store, dispatcher provider and
 * analytics. get() resolves all five and calls newInstance, which invokes the constructor
 * directly. newInstance can also be called with ready-made objects, bypassing Dagger.
 */
package com.atlassian.mobilekit.devicepolicycore.push;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteNotificationsHandlerImpl_Factory implements Factory<RemoteNotificationsHandlerImpl> {
  private final Provider<ActivityTrackerApi> activityTrackerProvider;

  /**
   * Typed as the concrete AtlassianPolicyRepository class, the same type the scheduler factory
   * receives.
   */
  private final Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider;

  /**
   * Typed as the SilentPushNotificationStoreApi interface, so the handler gets whatever the
   * interface binding returns, not necessarily a new SilentPushNotificationStoreImpl.
   */
  private final Provider<SilentPushNotificationStoreApi> silentPushNotificationsStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DevicePolicyCoreAnalytics> coreAnalyticsProvider;

  public RemoteNotificationsHandlerImpl_Factory(Provider<ActivityTrackerApi> activityTrackerProvider, Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider, Provider<SilentPushNotificationStoreApi> silentPushNotificationsStoreProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<DevicePolicyCoreAnalytics> coreAnalyticsProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.atlassianPolicyRepositoryProvider = atlassianPolicyRepositoryProvider;
    this.silentPushNotificationsStoreProvider = silentPushNotificationsStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coreAnalyticsProvider = coreAnalyticsProvider;
  }

  @Override
  public RemoteNotificationsHandlerImpl get() {
    // There is no null check here: unlike the module factories, this class calls the constructor
    // itself, so the result cannot be null.
    return newInstance(activityTrackerProvider.get(), atlassianPolicyRepositoryProvider.get(), silentPushNotificationsStoreProvider.get(), dispatcherProvider.get(), coreAnalyticsProvider.get());
  }

  /**
   * Just stores the providers; nothing is constructed until get().
   */
  public static RemoteNotificationsHandlerImpl_Factory create(Provider<ActivityTrackerApi> activityTrackerProvider, Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider, Provider<SilentPushNotificationStoreApi> silentPushNotificationsStoreProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<DevicePolicyCoreAnalytics> coreAnalyticsProvider) {
    return new RemoteNotificationsHandlerImpl_Factory(activityTrackerProvider, atlassianPolicyRepositoryProvider, silentPushNotificationsStoreProvider, dispatcherProvider, coreAnalyticsProvider);
  }

  public static RemoteNotificationsHandlerImpl newInstance(ActivityTrackerApi activityTracker, AtlassianPolicyRepository atlassianPolicyRepository, SilentPushNotificationStoreApi silentPushNotificationsStore, DispatcherProvider dispatcherProvider, DevicePolicyCoreAnalytics coreAnalytics) {
    // Arguments follow the constructor's order. Each get() creates a new handler, so any sharing
    // comes from scoping outside this factory.
    return new RemoteNotificationsHandlerImpl(activityTracker, atlassianPolicyRepository, silentPushNotificationsStore, dispatcherProvider, coreAnalytics);
  }
}
