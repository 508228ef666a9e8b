/*
 * Exposes the module's analytics-tracker method as a Factory of DevicePolicyCoreAnalytics; get()
 * delegates to the static provide method, which calls the module and rejects a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreAnalytics> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreAnalytics get() {
    // Takes no dependencies, so each call simply reruns the module method; whether the same
    // tracker comes back depends on that method.
    return provideAnalyticsTracker$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory(module);
  }

  public static DevicePolicyCoreAnalytics provideAnalyticsTracker$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // A null return from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker$devicepolicy_core_release());
  }
}
