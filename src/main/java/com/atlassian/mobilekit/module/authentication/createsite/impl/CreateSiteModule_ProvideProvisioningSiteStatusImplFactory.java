/*
 * Supplies UpdateProvisioningSiteStatus to the graph by passing an
 * UpdateProvisioningSiteStatusImpl from implProvider through
 * CreateSiteModule.provideProvisioningSiteStatusImpl. The module method's name drops the word
 * Update, but the type it yields is UpdateProvisioningSiteStatus, which is distinct from the
 * UpdateProvisioningSitesForAccount supplied by
 * CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UpdateProvisioningSiteStatus through CreateSiteModule.provideProvisioningSiteStatusImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideProvisioningSiteStatusImplFactory implements Factory<UpdateProvisioningSiteStatus> {
  private final CreateSiteModule module;

  private final Provider<UpdateProvisioningSiteStatusImpl> implProvider;

  public CreateSiteModule_ProvideProvisioningSiteStatusImplFactory(CreateSiteModule module, Provider<UpdateProvisioningSiteStatusImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateProvisioningSiteStatus get() {
    // Each call asks implProvider for the impl, which UpdateProvisioningSiteStatusImpl_Factory can
    // build from its five dependencies.
    return provideProvisioningSiteStatusImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideProvisioningSiteStatusImplFactory create(CreateSiteModule module, Provider<UpdateProvisioningSiteStatusImpl> implProvider) {
    return new CreateSiteModule_ProvideProvisioningSiteStatusImplFactory(module, implProvider);
  }

  public static UpdateProvisioningSiteStatus provideProvisioningSiteStatusImpl(CreateSiteModule instance, UpdateProvisioningSiteStatusImpl impl) {
    // Throws on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideProvisioningSiteStatusImpl(impl));
  }
}
