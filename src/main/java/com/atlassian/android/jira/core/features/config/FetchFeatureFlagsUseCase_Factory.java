/*
 * A Dagger factory that builds a FetchFeatureFlagsUseCase around a FeatureFlagClient. It asks its
 * provider for the client on every get.
 */
package com.atlassian.android.jira.core.features.config;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFeatureFlagsUseCase_Factory implements Factory<FetchFeatureFlagsUseCase> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public FetchFeatureFlagsUseCase_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public FetchFeatureFlagsUseCase get() {
    // Each call builds a new use case, and any sharing of the client depends on the provider.
    return newInstance(featureFlagClientProvider.get());
  }

  public static FetchFeatureFlagsUseCase_Factory create(Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new FetchFeatureFlagsUseCase_Factory(featureFlagClientProvider);
  }

  public static FetchFeatureFlagsUseCase newInstance(FeatureFlagClient featureFlagClient) {
    return new FetchFeatureFlagsUseCase(featureFlagClient);
  }
}
