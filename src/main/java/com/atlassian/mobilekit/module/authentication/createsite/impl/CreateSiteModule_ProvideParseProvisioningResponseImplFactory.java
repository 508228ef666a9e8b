/*
 * Exposes ParseProvisioningResponse by feeding a ParseProvisioningResponseImpl into
 * CreateSiteModule.provideParseProvisioningResponseImpl and returning what it gives back. get() is
 * a thin wrapper over the static provider method, which also lets code holding a module and an
 * impl reach the same result without a Provider.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ParseProvisioningResponse through CreateSiteModule.provideParseProvisioningResponseImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideParseProvisioningResponseImplFactory implements Factory<ParseProvisioningResponse> {
  private final CreateSiteModule module;

  private final Provider<ParseProvisioningResponseImpl> implProvider;

  public CreateSiteModule_ProvideParseProvisioningResponseImplFactory(CreateSiteModule module, Provider<ParseProvisioningResponseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ParseProvisioningResponse get() {
    // implProvider.get() runs before the module method, so any failure building the impl surfaces
    // here before the module is consulted.
    return provideParseProvisioningResponseImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideParseProvisioningResponseImplFactory create(CreateSiteModule module, Provider<ParseProvisioningResponseImpl> implProvider) {
    return new CreateSiteModule_ProvideParseProvisioningResponseImplFactory(module, implProvider);
  }

  public static ParseProvisioningResponse provideParseProvisioningResponseImpl(CreateSiteModule instance, ParseProvisioningResponseImpl impl) {
    // Null results are turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideParseProvisioningResponseImpl(impl));
  }
}
