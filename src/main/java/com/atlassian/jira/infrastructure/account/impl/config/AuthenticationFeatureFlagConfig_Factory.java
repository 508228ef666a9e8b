/*
 * Builds AuthenticationFeatureFlagConfig objects for Dagger. get asks the held provider for an
 * ExperimentsClient on each call and passes it to newInstance, so every call makes a new config.
 */
package com.atlassian.jira.infrastructure.account.impl.config;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationFeatureFlagConfig_Factory implements Factory<AuthenticationFeatureFlagConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public AuthenticationFeatureFlagConfig_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public AuthenticationFeatureFlagConfig get() {
    // The provider is read on every call, so the provider decides whether the experiments client
    // is shared.
    return newInstance(experimentsClientProvider.get());
  }

  public static AuthenticationFeatureFlagConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new AuthenticationFeatureFlagConfig_Factory(experimentsClientProvider);
  }

  public static AuthenticationFeatureFlagConfig newInstance(ExperimentsClient experimentsClient) {
    return new AuthenticationFeatureFlagConfig(experimentsClient);
  }
}
