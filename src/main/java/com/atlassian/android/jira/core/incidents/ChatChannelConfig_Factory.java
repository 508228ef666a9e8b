/*
 * Builds ChatChannelConfig instances for the dependency graph by taking a FeatureFlagClient from
 * the held provider on each get call and passing it to the constructor.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatChannelConfig_Factory implements Factory<ChatChannelConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public ChatChannelConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public ChatChannelConfig get() {
    // Nothing is cached here, so every call builds a new ChatChannelConfig.
    return newInstance(featureFlagClientProvider.get());
  }

  public static ChatChannelConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new ChatChannelConfig_Factory(featureFlagClientProvider);
  }

  /**
   * Lets a caller that already holds a FeatureFlagClient build the config without a provider.
   */
  public static ChatChannelConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new ChatChannelConfig(featureFlagClient);
  }
}
