/*
 * Builds CmdbFeatureFlagConfig objects for the dependency graph by pulling a FeatureFlagClient
 * from its provider on each get() call and passing it to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.config;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmdbFeatureFlagConfig_Factory implements Factory<CmdbFeatureFlagConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public CmdbFeatureFlagConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public CmdbFeatureFlagConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static CmdbFeatureFlagConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new CmdbFeatureFlagConfig_Factory(featureFlagClientProvider);
  }

  /**
   * Constructs directly from a client already in hand, skipping the provider, so code outside the
   * graph can build one the same way.
   */
  public static CmdbFeatureFlagConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new CmdbFeatureFlagConfig(featureFlagClient);
  }
}
