/*
 * Creates ViewIssueRemoteConfig instances for Dagger around a FeatureFlagClient. Each get()
 * fetches a client from the provider and builds a new config object. newInstance() builds one
 * directly from a client the caller supplies, and create() wraps a provider in a new factory.
 */
package com.atlassian.android.jira.core.features.issue.view;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewIssueRemoteConfig_Factory implements Factory<ViewIssueRemoteConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public ViewIssueRemoteConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public ViewIssueRemoteConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static ViewIssueRemoteConfig_Factory create(Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new ViewIssueRemoteConfig_Factory(featureFlagClientProvider);
  }

  public static ViewIssueRemoteConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new ViewIssueRemoteConfig(featureFlagClient);
  }
}
