/*
 * Lets a Dagger graph build DynamicConfig from an experiments client and a local timeouts object;
 * create stores both providers, and each get() reads them afresh.
 */
package com.atlassian.mobilekit.module.authentication.config;

import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DynamicConfig from its dependencies; a new one on each call.
 */
public final class DynamicConfig_Factory implements Factory<DynamicConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  /**
   * Fully qualified because this package has its own Timeouts data class; this is the utils one,
   * not config.Timeouts.
   */
  private final Provider<com.atlassian.mobilekit.module.authentication.utils.Timeouts> localTimeoutsProvider;

  public DynamicConfig_Factory(Provider<ExperimentsClient> experimentsClientProvider, Provider<com.atlassian.mobilekit.module.authentication.utils.Timeouts> localTimeoutsProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
    this.localTimeoutsProvider = localTimeoutsProvider;
  }

  @Override
  public DynamicConfig get() {
    // Providers are read in the constructor's argument order: the experiments client first, then
    // the local timeouts.
    return newInstance(experimentsClientProvider.get(), localTimeoutsProvider.get());
  }

  public static DynamicConfig_Factory create(Provider<ExperimentsClient> experimentsClientProvider, Provider<com.atlassian.mobilekit.module.authentication.utils.Timeouts> localTimeoutsProvider) {
    return new DynamicConfig_Factory(experimentsClientProvider, localTimeoutsProvider);
  }

  public static DynamicConfig newInstance(ExperimentsClient experimentsClient, com.atlassian.mobilekit.module.authentication.utils.Timeouts localTimeouts) {
    return new DynamicConfig(experimentsClient, localTimeouts);
  }
}
