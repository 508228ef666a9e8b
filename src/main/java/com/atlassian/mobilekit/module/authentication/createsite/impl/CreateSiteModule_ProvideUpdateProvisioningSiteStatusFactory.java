/*
 * Supplies UpdateProvisioningSitesForAccount by routing an UpdateProvisioningSitesForAccountImpl
 * from implProvider through CreateSiteModule.provideUpdateProvisioningSiteStatus. Despite the
 * Status in its name, this factory outputs the ForAccount type; the UpdateProvisioningSiteStatus
 * interface comes from CreateSiteModule_ProvideProvisioningSiteStatusImplFactory instead.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UpdateProvisioningSitesForAccount through CreateSiteModule.provideUpdateProvisioningSiteStatus; a new call on each get().
 */
public final class CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory implements Factory<UpdateProvisioningSitesForAccount> {
  private final CreateSiteModule module;

  /**
   * Typed to the concrete UpdateProvisioningSitesForAccountImpl, which, like the interface,
   * resolves from this package without an import.
   */
  private final Provider<UpdateProvisioningSitesForAccountImpl> implProvider;

  public CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory(CreateSiteModule module, Provider<UpdateProvisioningSitesForAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateProvisioningSitesForAccount get() {
    return provideUpdateProvisioningSiteStatus(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory create(CreateSiteModule module, Provider<UpdateProvisioningSitesForAccountImpl> implProvider) {
    return new CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory(module, implProvider);
  }

  public static UpdateProvisioningSitesForAccount provideUpdateProvisioningSiteStatus(CreateSiteModule instance, UpdateProvisioningSitesForAccountImpl impl) {
    // A null from the module method raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProvisioningSiteStatus(impl));
  }
}
