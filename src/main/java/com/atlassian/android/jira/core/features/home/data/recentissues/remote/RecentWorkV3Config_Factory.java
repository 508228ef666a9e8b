/*
 * Supplies RecentWorkV3Config objects to Dagger, each built from the FeatureFlagClient that the
 * held provider returns when get() is called.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentWorkV3Config_Factory implements Factory<RecentWorkV3Config> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public RecentWorkV3Config_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public RecentWorkV3Config get() {
    // A new config is built on each call and nothing is cached in this class.
    return newInstance(featureFlagClientProvider.get());
  }

  public static RecentWorkV3Config_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new RecentWorkV3Config_Factory(featureFlagClientProvider);
  }

  public static RecentWorkV3Config newInstance(FeatureFlagClient featureFlagClient) {
    return new RecentWorkV3Config(featureFlagClient);
  }
}
