/*
 * Exposes WatchSiteProvisioning by passing a WatchSiteProvisioningImpl from implProvider to
 * CreateSiteModule.provideWatchSiteProvisioningImpl and returning the module's result. create()
 * only wraps the constructor, and the static provider method is the single place the module is
 * called.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies WatchSiteProvisioning through CreateSiteModule.provideWatchSiteProvisioningImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideWatchSiteProvisioningImplFactory implements Factory<WatchSiteProvisioning> {
  private final CreateSiteModule module;

  private final Provider<WatchSiteProvisioningImpl> implProvider;

  public CreateSiteModule_ProvideWatchSiteProvisioningImplFactory(CreateSiteModule module, Provider<WatchSiteProvisioningImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WatchSiteProvisioning get() {
    // The module method gets whatever implProvider returns on this call; this factory keeps
    // nothing between calls.
    return provideWatchSiteProvisioningImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideWatchSiteProvisioningImplFactory create(CreateSiteModule module, Provider<WatchSiteProvisioningImpl> implProvider) {
    return new CreateSiteModule_ProvideWatchSiteProvisioningImplFactory(module, implProvider);
  }

  public static WatchSiteProvisioning provideWatchSiteProvisioningImpl(CreateSiteModule instance, WatchSiteProvisioningImpl impl) {
    // Non-null is enforced: a null result from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchSiteProvisioningImpl(impl));
  }
}
