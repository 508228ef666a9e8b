/*
 * Dagger factory that, on each get(), asks its provider for the experiments client and builds a
 * SiteSwitcherExperiment over it.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.experiments.ExperimentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SiteSwitcherExperiment from its dependencies; a new one on each call.
 */
public final class SiteSwitcherExperiment_Factory implements Factory<SiteSwitcherExperiment> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public SiteSwitcherExperiment_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public SiteSwitcherExperiment get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static SiteSwitcherExperiment_Factory create(Provider<ExperimentsClient> experimentsClientProvider) {
    return new SiteSwitcherExperiment_Factory(experimentsClientProvider);
  }

  /**
   * Builds straight from a client already in hand and skips the provider; create, by contrast,
   * wraps a provider into a new factory.
   */
  public static SiteSwitcherExperiment newInstance(ExperimentsClient experimentsClient) {
    return new SiteSwitcherExperiment(experimentsClient);
  }
}
