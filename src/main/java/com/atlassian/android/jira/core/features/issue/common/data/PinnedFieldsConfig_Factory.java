/*
 * Builds PinnedFieldsConfig from a FeatureFlagClient for Dagger. The create method stores the
 * provider, and each get call fetches the client and passes it to newInstance, which calls the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedFieldsConfig_Factory implements Factory<PinnedFieldsConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public PinnedFieldsConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public PinnedFieldsConfig get() {
    // The client is fetched each time a PinnedFieldsConfig is built, not when this factory is
    // created.
    return newInstance(featureFlagClientProvider.get());
  }

  public static PinnedFieldsConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new PinnedFieldsConfig_Factory(featureFlagClientProvider);
  }

  public static PinnedFieldsConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new PinnedFieldsConfig(featureFlagClient);
  }
}
