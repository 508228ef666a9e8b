/*
 * Lets the graph inject ProvisionSite by handing a DefaultProvisionSite from implProvider to
 * CreateSiteModule.provideProvisionSite. The impl provider can be one made by
 * DefaultProvisionSite_Factory.create, whose get() builds a new DefaultProvisionSite from the
 * experiment and the two provisioning impls each time.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ProvisionSite through CreateSiteModule.provideProvisionSite; a new call on each get().
 */
public final class CreateSiteModule_ProvideProvisionSiteFactory implements Factory<ProvisionSite> {
  private final CreateSiteModule module;

  /**
   * Typed to DefaultProvisionSite, the concrete class, while the factory's output is the
   * ProvisionSite interface.
   */
  private final Provider<DefaultProvisionSite> implProvider;

  public CreateSiteModule_ProvideProvisionSiteFactory(CreateSiteModule module, Provider<DefaultProvisionSite> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProvisionSite get() {
    return provideProvisionSite(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideProvisionSiteFactory create(CreateSiteModule module, Provider<DefaultProvisionSite> implProvider) {
    return new CreateSiteModule_ProvideProvisionSiteFactory(module, implProvider);
  }

  public static ProvisionSite provideProvisionSite(CreateSiteModule instance, DefaultProvisionSite impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideProvisionSite(impl));
  }
}
