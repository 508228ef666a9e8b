/*
 * Exposes BxpProvisioningStatusDataSource as the general ProvisioningStatusDataSource through
 * CreateSiteModule.provideBxpProvisioningStatusDataSource. The Cofs factory here supplies the same
 * interface type, so the two bindings need distinct keys to coexist in one component.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpProvisioningStatusDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ProvisioningStatusDataSource through CreateSiteModule.provideBxpProvisioningStatusDataSource; a new call on each get().
 */
public final class CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory implements Factory<ProvisioningStatusDataSource> {
  private final CreateSiteModule module;

  /**
   * Supplies the concrete signup-service status source that the module method narrows to the
   * interface.
   */
  private final Provider<BxpProvisioningStatusDataSource> implProvider;

  public CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory(CreateSiteModule module, Provider<BxpProvisioningStatusDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProvisioningStatusDataSource get() {
    // The concrete source is resolved on every call before the module method returns it as the
    // interface.
    return provideBxpProvisioningStatusDataSource(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory create(CreateSiteModule module, Provider<BxpProvisioningStatusDataSource> implProvider) {
    return new CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory(module, implProvider);
  }

  public static ProvisioningStatusDataSource provideBxpProvisioningStatusDataSource(CreateSiteModule instance, BxpProvisioningStatusDataSource impl) {
    // A null result from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBxpProvisioningStatusDataSource(impl));
  }
}
