/*
 * Supplies DevicePolicyCoreAnalytics to Dagger. get() takes an AtlassianAnonymousTracking from its
 * provider and passes it to the module's provideDevicePolicyCoreAnalytics, and the static helper
 * rejects a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory implements Factory<DevicePolicyCoreAnalytics> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Read lazily: the tracker is fetched only when get() runs, not when the factory is built.
   */
  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory(DevicePolicyCoreDaggerModule module, Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DevicePolicyCoreAnalytics get() {
    // Each call builds through the module again, so any sharing of the result comes from scoping
    // outside this class.
    return provideDevicePolicyCoreAnalytics(module, trackerProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory create(DevicePolicyCoreDaggerModule module, Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory(module, trackerProvider);
  }

  public static DevicePolicyCoreAnalytics provideDevicePolicyCoreAnalytics(DevicePolicyCoreDaggerModule instance, AtlassianAnonymousTracking tracker) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null analytics object.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreAnalytics(tracker));
  }
}
