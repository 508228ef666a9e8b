/*
 * Supplies HomeTabConfig objects to Dagger, constructing each from the FeatureFlagClient that the
 * provider yields when get() runs.
 */
package com.atlassian.android.jira.core.features.home.presentation;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTabConfig_Factory implements Factory<HomeTabConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public HomeTabConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public HomeTabConfig get() {
    // A new HomeTabConfig is built per call; this class holds only the provider.
    return newInstance(featureFlagClientProvider.get());
  }

  public static HomeTabConfig_Factory create(Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new HomeTabConfig_Factory(featureFlagClientProvider);
  }

  public static HomeTabConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new HomeTabConfig(featureFlagClient);
  }
}
