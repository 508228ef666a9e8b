/*
 * Creates MdmConfig instances for Dagger around a FeatureFlagClient. Each get() takes a client
 * from the provider and returns a new MdmConfig. newInstance() skips the provider and uses a
 * client the caller passes in.
 */
package com.atlassian.android.jira.core.features.mdm;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MdmConfig_Factory implements Factory<MdmConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public MdmConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public MdmConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static MdmConfig_Factory create(Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new MdmConfig_Factory(featureFlagClientProvider);
  }

  public static MdmConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new MdmConfig(featureFlagClient);
  }
}
