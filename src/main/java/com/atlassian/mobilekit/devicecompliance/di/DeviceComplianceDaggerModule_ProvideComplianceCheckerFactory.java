/*
 * Builds the DeviceComplianceChecker from the activity tracker, the shared compliance state, the
 * compliance analytics and the dispatcher provider. The four values are held as providers and
 * resolved only inside get(). They are then passed to the module's provideComplianceChecker in the
 * order that method declares, and its result is checked for null. Whether every checker sees the
 * same ComplianceState depends on how the component scopes that binding, because this factory
 * takes whatever its provider returns.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory implements Factory<DeviceComplianceChecker> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<ActivityTrackerApi> trackerApiProvider;

  /**
   * The state passed in comes from this provider, which the component fills from the state
   * factory, so the checker reads the same kind of value that the verification repo also receives.
   */
  private final Provider<ComplianceState> globalStateProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory(DeviceComplianceDaggerModule module, Provider<ActivityTrackerApi> trackerApiProvider, Provider<ComplianceState> globalStateProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.trackerApiProvider = trackerApiProvider;
    this.globalStateProvider = globalStateProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceComplianceChecker get() {
    // The providers are called in a fixed order: tracker, state, analytics, dispatcher. Providers
    // that build their values lazily therefore do so in that order on each call.
    return provideComplianceChecker(module, trackerApiProvider.get(), globalStateProvider.get(), complianceAnalyticsProvider.get(), dispatcherProviderProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory create(DeviceComplianceDaggerModule module, Provider<ActivityTrackerApi> trackerApiProvider, Provider<ComplianceState> globalStateProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory(module, trackerApiProvider, globalStateProvider, complianceAnalyticsProvider, dispatcherProviderProvider);
  }

  public static DeviceComplianceChecker provideComplianceChecker(DeviceComplianceDaggerModule instance, ActivityTrackerApi trackerApi, ComplianceState globalState, DeviceComplianceAnalytics complianceAnalytics, DispatcherProvider dispatcherProvider) {
    // This static entry skips the providers and takes values that are already resolved, but it
    // still rejects a null checker from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideComplianceChecker(trackerApi, globalState, complianceAnalytics, dispatcherProvider));
  }
}
