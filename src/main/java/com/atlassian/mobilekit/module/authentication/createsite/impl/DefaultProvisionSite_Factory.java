/*
 * Builds DefaultProvisionSite from a CreateSiteExperiment, a ProvisionSiteBxpImpl and a
 * ProvisionSiteCofsImpl, each pulled from its own Provider. get() resolves all three and forwards
 * them to newInstance, which calls the constructor in that same order;
 * CreateSiteModule_ProvideProvisionSiteFactory can take this factory as its implProvider to expose
 * the result as ProvisionSite.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ProvisionSiteBxpImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.ProvisionSiteCofsImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DefaultProvisionSite from its dependencies; a new one on each call.
 */
public final class DefaultProvisionSite_Factory implements Factory<DefaultProvisionSite> {
  private final Provider<CreateSiteExperiment> createSiteExperimentProvider;

  private final Provider<ProvisionSiteBxpImpl> createSitesBxpProvider;

  private final Provider<ProvisionSiteCofsImpl> createSitesCofsProvider;

  public DefaultProvisionSite_Factory(Provider<CreateSiteExperiment> createSiteExperimentProvider, Provider<ProvisionSiteBxpImpl> createSitesBxpProvider, Provider<ProvisionSiteCofsImpl> createSitesCofsProvider) {
    this.createSiteExperimentProvider = createSiteExperimentProvider;
    this.createSitesBxpProvider = createSitesBxpProvider;
    this.createSitesCofsProvider = createSitesCofsProvider;
  }

  @Override
  public DefaultProvisionSite get() {
    // All three providers are called on every get(), so both the Bxp and the Cofs impl are
    // obtained for each new DefaultProvisionSite, in the order experiment, Bxp, Cofs.
    return newInstance(createSiteExperimentProvider.get(), createSitesBxpProvider.get(), createSitesCofsProvider.get());
  }

  public static DefaultProvisionSite_Factory create(Provider<CreateSiteExperiment> createSiteExperimentProvider, Provider<ProvisionSiteBxpImpl> createSitesBxpProvider, Provider<ProvisionSiteCofsImpl> createSitesCofsProvider) {
    return new DefaultProvisionSite_Factory(createSiteExperimentProvider, createSitesBxpProvider, createSitesCofsProvider);
  }

  /**
   * Arguments are positional and must match the constructor's order; swapping the two impls would
   * not compile because their types differ.
   */
  public static DefaultProvisionSite newInstance(CreateSiteExperiment createSiteExperiment, ProvisionSiteBxpImpl createSitesBxp, ProvisionSiteCofsImpl createSitesCofs) {
    return new DefaultProvisionSite(createSiteExperiment, createSitesBxp, createSitesCofs);
  }
}
