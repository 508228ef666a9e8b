/*
 * Makes RemoveProvisioningSite injectable by running a RemoveProvisioningSiteImpl from
 * implProvider through CreateSiteModule.provideRemoveProvisioningSiteImpl. The impl can come from
 * RemoveProvisioningSiteImpl_Factory, which wraps a ProvisioningStateRepository, so the object
 * handed out here is whatever the module builds from an impl holding that repository.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RemoveProvisioningSite through CreateSiteModule.provideRemoveProvisioningSiteImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory implements Factory<RemoveProvisioningSite> {
  private final CreateSiteModule module;

  private final Provider<RemoveProvisioningSiteImpl> implProvider;

  public CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory(CreateSiteModule module, Provider<RemoveProvisioningSiteImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoveProvisioningSite get() {
    // No caching happens here; sharing, if any, comes from the scope of implProvider.
    return provideRemoveProvisioningSiteImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory create(CreateSiteModule module, Provider<RemoveProvisioningSiteImpl> implProvider) {
    return new CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory(module, implProvider);
  }

  public static RemoveProvisioningSite provideRemoveProvisioningSiteImpl(CreateSiteModule instance, RemoveProvisioningSiteImpl impl) {
    // A null module result throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveProvisioningSiteImpl(impl));
  }
}
