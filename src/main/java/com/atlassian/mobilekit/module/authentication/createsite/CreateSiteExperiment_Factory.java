/*
 * Dagger factory that constructs a CreateSiteExperiment around whichever ExperimentsClient the
 * component supplies.
 */
package com.atlassian.mobilekit.module.authentication.createsite;

import com.atlassian.mobilekit.experiments.ExperimentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CreateSiteExperiment over the experiments client; a new one on each call.
 */
public final class CreateSiteExperiment_Factory implements Factory<CreateSiteExperiment> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public CreateSiteExperiment_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public CreateSiteExperiment get() {
    // The client is resolved again on each call. Because the experiment reads its configuration on
    // every access, no configuration is held here that could go stale.
    return newInstance(experimentsClientProvider.get());
  }

  public static CreateSiteExperiment_Factory create(Provider<ExperimentsClient> experimentsClientProvider) {
    return new CreateSiteExperiment_Factory(experimentsClientProvider);
  }

  public static CreateSiteExperiment newInstance(ExperimentsClient experimentsClient) {
    return new CreateSiteExperiment(experimentsClient);
  }
}
