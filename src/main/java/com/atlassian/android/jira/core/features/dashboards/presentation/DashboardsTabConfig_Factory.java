/*
 * Builds DashboardsTabConfig objects for Dagger around the FeatureFlagClient fetched from the
 * injected provider, making one new config on each get.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardsTabConfig_Factory implements Factory<DashboardsTabConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public DashboardsTabConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public DashboardsTabConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static DashboardsTabConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new DashboardsTabConfig_Factory(featureFlagClientProvider);
  }

  /**
   * Used directly when a FeatureFlagClient is already at hand; it bypasses the provider and still
   * constructs a new config.
   */
  public static DashboardsTabConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new DashboardsTabConfig(featureFlagClient);
  }
}
