/*
 * Supplies ParseProvisioningResponse by passing a ParseProvisioningResponseCcpImpl through
 * CreateSiteModule.provideParseProvisioningResponseCcpImpl. Three factories in this package yield
 * ParseProvisioningResponse, from the Ccp, Cofs and plain impl classes; they differ only in the
 * impl they take and the module method they call, so the module method is what tells them apart.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCcpImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ParseProvisioningResponse through CreateSiteModule.provideParseProvisioningResponseCcpImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory implements Factory<ParseProvisioningResponse> {
  private final CreateSiteModule module;

  private final Provider<ParseProvisioningResponseCcpImpl> implProvider;

  public CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory(CreateSiteModule module, Provider<ParseProvisioningResponseCcpImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ParseProvisioningResponse get() {
    // The impl is requested from implProvider on each call, before the module method runs.
    return provideParseProvisioningResponseCcpImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory create(CreateSiteModule module, Provider<ParseProvisioningResponseCcpImpl> implProvider) {
    return new CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory(module, implProvider);
  }

  public static ParseProvisioningResponse provideParseProvisioningResponseCcpImpl(CreateSiteModule instance, ParseProvisioningResponseCcpImpl impl) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParseProvisioningResponseCcpImpl(impl));
  }
}
