/*
 * Creates FiltersTabConfig from a FeatureFlagClient obtained from the provider at each get().
 * newInstance does the construction so it can also be called with a client directly, and create()
 * merely wraps the provider.
 */
package com.atlassian.android.jira.core.features.filter.presentation;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersTabConfig_Factory implements Factory<FiltersTabConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public FiltersTabConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public FiltersTabConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static FiltersTabConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new FiltersTabConfig_Factory(featureFlagClientProvider);
  }

  public static FiltersTabConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new FiltersTabConfig(featureFlagClient);
  }
}
