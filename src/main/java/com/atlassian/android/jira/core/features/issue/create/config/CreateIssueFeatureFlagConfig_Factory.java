/*
 * Builds a CreateIssueFeatureFlagConfig for Dagger around an ExperimentsClient. get() fetches the
 * client from its provider and passes it to newInstance, so each call makes a new config object.
 * create() only stores the provider.
 */
package com.atlassian.android.jira.core.features.issue.create.config;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIssueFeatureFlagConfig_Factory implements Factory<CreateIssueFeatureFlagConfig> {
  /**
   * The client is fetched at each get(), not when the factory itself is made.
   */
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public CreateIssueFeatureFlagConfig_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public CreateIssueFeatureFlagConfig get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static CreateIssueFeatureFlagConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new CreateIssueFeatureFlagConfig_Factory(experimentsClientProvider);
  }

  public static CreateIssueFeatureFlagConfig newInstance(ExperimentsClient experimentsClient) {
    return new CreateIssueFeatureFlagConfig(experimentsClient);
  }
}
