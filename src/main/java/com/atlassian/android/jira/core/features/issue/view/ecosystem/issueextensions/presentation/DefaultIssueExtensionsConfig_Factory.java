/*
 * Builds a DefaultIssueExtensionsConfig from a FeatureFlagClient, which get() takes from the
 * stored provider on each call. create() wraps a provider in a new factory. newInstance() skips
 * providers and passes a ready client straight to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIssueExtensionsConfig_Factory implements Factory<DefaultIssueExtensionsConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public DefaultIssueExtensionsConfig_Factory(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public DefaultIssueExtensionsConfig get() {
    // No config is cached, so each call builds a new one. Whether the client is shared depends
    // only on what the provider returns.
    return newInstance(featureFlagClientProvider.get());
  }

  public static DefaultIssueExtensionsConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new DefaultIssueExtensionsConfig_Factory(featureFlagClientProvider);
  }

  public static DefaultIssueExtensionsConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new DefaultIssueExtensionsConfig(featureFlagClient);
  }
}
