/*
 * Exposes CofsProvisioningStatusDataSource, the status source for the legacy service, as the
 * general ProvisioningStatusDataSource through
 * CreateSiteModule.provideCofsProvisioningStatusDataSource. The signup-service factory here
 * produces the same interface type, so each binding must carry its own key for the component to
 * keep them apart.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.CofsProvisioningStatusDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ProvisioningStatusDataSource through CreateSiteModule.provideCofsProvisioningStatusDataSource; a new call on each get().
 */
public final class CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory implements Factory<ProvisioningStatusDataSource> {
  private final CreateSiteModule module;

  /**
   * Supplies the concrete legacy status source that the module method returns as the interface.
   */
  private final Provider<CofsProvisioningStatusDataSource> implProvider;

  public CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory(CreateSiteModule module, Provider<CofsProvisioningStatusDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProvisioningStatusDataSource get() {
    // The concrete source is resolved on every call, before the module method narrows its type.
    return provideCofsProvisioningStatusDataSource(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory create(CreateSiteModule module, Provider<CofsProvisioningStatusDataSource> implProvider) {
    return new CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory(module, implProvider);
  }

  public static ProvisioningStatusDataSource provideCofsProvisioningStatusDataSource(CreateSiteModule instance, CofsProvisioningStatusDataSource impl) {
    // A null result from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCofsProvisioningStatusDataSource(impl));
  }
}
