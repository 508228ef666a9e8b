/*
 * Dagger factory that keeps a provider of the experiments client. On each get() it resolves the
 * client and builds a NoSiteWarningExperiment around it via newInstance. create is the static
 * entry point that wraps a provider, and newInstance can also be called with a client already in
 * hand.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning;

import com.atlassian.mobilekit.experiments.ExperimentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NoSiteWarningExperiment from its dependencies; a new one on each call.
 */
public final class NoSiteWarningExperiment_Factory implements Factory<NoSiteWarningExperiment> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public NoSiteWarningExperiment_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public NoSiteWarningExperiment get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static NoSiteWarningExperiment_Factory create(Provider<ExperimentsClient> experimentsClientProvider) {
    return new NoSiteWarningExperiment_Factory(experimentsClientProvider);
  }

  public static NoSiteWarningExperiment newInstance(ExperimentsClient experimentsClient) {
    return new NoSiteWarningExperiment(experimentsClient);
  }
}
