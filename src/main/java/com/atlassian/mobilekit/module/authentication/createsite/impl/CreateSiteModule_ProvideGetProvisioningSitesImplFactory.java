/*
 * Turns CreateSiteModule's provider method for GetProvisioningSites into a Factory, so consumers
 * ask for the interface while the module picks what stands behind it. get() takes a
 * GetProvisioningSitesImpl from implProvider, passes it through the module and returns the
 * module's result.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetProvisioningSites through CreateSiteModule.provideGetProvisioningSitesImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideGetProvisioningSitesImplFactory implements Factory<GetProvisioningSites> {
  private final CreateSiteModule module;

  private final Provider<GetProvisioningSitesImpl> implProvider;

  public CreateSiteModule_ProvideGetProvisioningSitesImplFactory(CreateSiteModule module, Provider<GetProvisioningSitesImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetProvisioningSites get() {
    return provideGetProvisioningSitesImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideGetProvisioningSitesImplFactory create(CreateSiteModule module, Provider<GetProvisioningSitesImpl> implProvider) {
    return new CreateSiteModule_ProvideGetProvisioningSitesImplFactory(module, implProvider);
  }

  public static GetProvisioningSites provideGetProvisioningSitesImpl(CreateSiteModule instance, GetProvisioningSitesImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here instead of at an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProvisioningSitesImpl(impl));
  }
}
