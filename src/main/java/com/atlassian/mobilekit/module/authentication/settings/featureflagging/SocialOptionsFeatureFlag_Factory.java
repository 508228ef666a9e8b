/*
 * Dagger factory that holds a provider of the experiments client and, on each get(), builds a
 * SocialOptionsFeatureFlag around the client it returns.
 */
package com.atlassian.mobilekit.module.authentication.settings.featureflagging;

import com.atlassian.mobilekit.experiments.ExperimentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SocialOptionsFeatureFlag over the experiments client; a new one on each call.
 */
public final class SocialOptionsFeatureFlag_Factory implements Factory<SocialOptionsFeatureFlag> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public SocialOptionsFeatureFlag_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public SocialOptionsFeatureFlag get() {
    // The flag reads the experiment on every isEnabled call, so each instance reports what its
    // client holds at the time of that call, not a value fixed when it was built.
    return newInstance(experimentsClientProvider.get());
  }

  public static SocialOptionsFeatureFlag_Factory create(Provider<ExperimentsClient> experimentsClientProvider) {
    return new SocialOptionsFeatureFlag_Factory(experimentsClientProvider);
  }

  public static SocialOptionsFeatureFlag newInstance(ExperimentsClient experimentsClient) {
    return new SocialOptionsFeatureFlag(experimentsClient);
  }
}
