/*
 * Provides RetrieveProvisionedSitesForAccount by passing a RetrieveProvisionedSitesForAccountImpl
 * through CreateSiteModule.provideRetrieveProvisionedSitesForAccount. The interface lives in this
 * same package, which is why no import names it. If implProvider is a
 * RetrieveProvisionedSitesForAccountImpl_Factory, all seven of the impl's dependencies are
 * resolved each time get() runs here.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RetrieveProvisionedSitesForAccount through CreateSiteModule.provideRetrieveProvisionedSitesForAccount; a new call on each get().
 */
public final class CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory implements Factory<RetrieveProvisionedSitesForAccount> {
  private final CreateSiteModule module;

  private final Provider<RetrieveProvisionedSitesForAccountImpl> implProvider;

  public CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory(CreateSiteModule module, Provider<RetrieveProvisionedSitesForAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RetrieveProvisionedSitesForAccount get() {
    // The impl is requested from implProvider on every call before the module method sees it.
    return provideRetrieveProvisionedSitesForAccount(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory create(CreateSiteModule module, Provider<RetrieveProvisionedSitesForAccountImpl> implProvider) {
    return new CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory(module, implProvider);
  }

  public static RetrieveProvisionedSitesForAccount provideRetrieveProvisionedSitesForAccount(CreateSiteModule instance, RetrieveProvisionedSitesForAccountImpl impl) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrieveProvisionedSitesForAccount(impl));
  }
}
