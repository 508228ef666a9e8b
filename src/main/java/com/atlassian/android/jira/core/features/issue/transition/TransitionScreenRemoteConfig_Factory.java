/*
 * Builds TransitionScreenRemoteConfig objects for Dagger by calling its constructor with a
 * FeatureFlagClient taken from the provider.
 */
package com.atlassian.android.jira.core.features.issue.transition;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionScreenRemoteConfig_Factory implements Factory<TransitionScreenRemoteConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public TransitionScreenRemoteConfig_Factory(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  /**
   * Returns a new instance on every call, since nothing is cached here.
   */
  @Override
  public TransitionScreenRemoteConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static TransitionScreenRemoteConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new TransitionScreenRemoteConfig_Factory(featureFlagClientProvider);
  }

  /**
   * Lets a caller that already holds a FeatureFlagClient construct the config without a provider.
   */
  public static TransitionScreenRemoteConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new TransitionScreenRemoteConfig(featureFlagClient);
  }
}
