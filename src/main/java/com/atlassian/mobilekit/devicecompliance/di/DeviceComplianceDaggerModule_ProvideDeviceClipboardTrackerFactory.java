/*
 * Creates the DeviceClipboardTracker from the Context, the device policy API, the activity tracker
 * and the compliance analytics. The constructor only stores the module and the four providers.
 * get() resolves them in the order of the module method's parameters and passes them to
 * provideDeviceClipboardTracker. Because the Context comes through a provider, the tracker
 * receives the same Context that the context factory yields from the module.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory implements Factory<DeviceClipboardTracker> {
  private final DeviceComplianceDaggerModule module;

  /**
   * This Context is passed as it is to the tracker, so the scope of the context binding decides
   * which Context the clipboard tracker works against.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<ActivityTrackerApi> trackerApiProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<ActivityTrackerApi> trackerApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.trackerApiProvider = trackerApiProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DeviceClipboardTracker get() {
    // The order is context, policy API, tracker, analytics. An exception from any provider ends
    // the call before a clipboard tracker exists.
    return provideDeviceClipboardTracker(module, contextProvider.get(), devicePolicyApiProvider.get(), trackerApiProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory create(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<ActivityTrackerApi> trackerApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory(module, contextProvider, devicePolicyApiProvider, trackerApiProvider, complianceAnalyticsProvider);
  }

  public static DeviceClipboardTracker provideDeviceClipboardTracker(DeviceComplianceDaggerModule instance, Context context, DevicePolicyApi devicePolicyApi, ActivityTrackerApi trackerApi, DeviceComplianceAnalytics complianceAnalytics) {
    // The module's result is checked for null, so a missing clipboard tracker throws at injection
    // instead of failing later.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceClipboardTracker(context, devicePolicyApi, trackerApi, complianceAnalytics));
  }
}
