/*
 * Binds the BuildProvisioningConsent interface by passing an implementation from its provider
 * through CreateSiteModule.provideBuildProvisioningConsent. get() resolves the impl first and then
 * calls the module method. The static method also serves callers that already hold an impl.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BuildProvisioningConsent through CreateSiteModule.provideBuildProvisioningConsent; a new call on each get().
 */
public final class CreateSiteModule_ProvideBuildProvisioningConsentFactory implements Factory<BuildProvisioningConsent> {
  private final CreateSiteModule module;

  private final Provider<BuildProvisioningConsentImpl> implProvider;

  public CreateSiteModule_ProvideBuildProvisioningConsentFactory(CreateSiteModule module, Provider<BuildProvisioningConsentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BuildProvisioningConsent get() {
    // The impl provider runs before the module method, so building the impl is repeated on every
    // get() unless its binding is cached.
    return provideBuildProvisioningConsent(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideBuildProvisioningConsentFactory create(CreateSiteModule module, Provider<BuildProvisioningConsentImpl> implProvider) {
    return new CreateSiteModule_ProvideBuildProvisioningConsentFactory(module, implProvider);
  }

  public static BuildProvisioningConsent provideBuildProvisioningConsent(CreateSiteModule instance, BuildProvisioningConsentImpl impl) {
    // A null result from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildProvisioningConsent(impl));
  }
}
