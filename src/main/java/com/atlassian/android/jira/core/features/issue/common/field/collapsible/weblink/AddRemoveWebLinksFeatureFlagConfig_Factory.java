/*
 * Builds AddRemoveWebLinksFeatureFlagConfig objects for Dagger, giving each one an
 * ExperimentsClient. create stores the provider, and get resolves it at call time and hands the
 * client to newInstance, so a new config object results from every get.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoveWebLinksFeatureFlagConfig_Factory implements Factory<AddRemoveWebLinksFeatureFlagConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public AddRemoveWebLinksFeatureFlagConfig_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public AddRemoveWebLinksFeatureFlagConfig get() {
    // The provider is read here, not in the constructor, so creating the factory never forces the
    // experiments client to be built.
    return newInstance(experimentsClientProvider.get());
  }

  public static AddRemoveWebLinksFeatureFlagConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new AddRemoveWebLinksFeatureFlagConfig_Factory(experimentsClientProvider);
  }

  /**
   * Static entry point for building a config from a client already in hand, skipping the provider.
   */
  public static AddRemoveWebLinksFeatureFlagConfig newInstance(
      ExperimentsClient experimentsClient) {
    return new AddRemoveWebLinksFeatureFlagConfig(experimentsClient);
  }
}
