/*
 * Builds SprintFeatureFlagConfig objects for Dagger around a FeatureFlagClient. get() resolves the
 * client from its provider and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintFeatureFlagConfig_Factory implements Factory<SprintFeatureFlagConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public SprintFeatureFlagConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public SprintFeatureFlagConfig get() {
    // Nothing is cached here; each call constructs a new config around the client the provider
    // gives at that moment.
    return newInstance(featureFlagClientProvider.get());
  }

  public static SprintFeatureFlagConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new SprintFeatureFlagConfig_Factory(featureFlagClientProvider);
  }

  public static SprintFeatureFlagConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new SprintFeatureFlagConfig(featureFlagClient);
  }
}
