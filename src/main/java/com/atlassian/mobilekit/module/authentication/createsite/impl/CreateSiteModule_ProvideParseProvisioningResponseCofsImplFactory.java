/*
 * Routes a ParseProvisioningResponseCofsImpl from implProvider through
 * CreateSiteModule.provideParseProvisioningResponseCofsImpl and hands out the result as the
 * ParseProvisioningResponse interface. It matches the Ccp and plain ParseProvisioningResponse
 * factories line for line apart from the impl type and the module method it calls.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCofsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ParseProvisioningResponse through CreateSiteModule.provideParseProvisioningResponseCofsImpl; a new call on each get().
 */
public final class CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory implements Factory<ParseProvisioningResponse> {
  private final CreateSiteModule module;

  /**
   * Holds a provider of the concrete Cofs impl rather than the interface, so the module method,
   * not this factory, turns the impl into a ParseProvisioningResponse.
   */
  private final Provider<ParseProvisioningResponseCofsImpl> implProvider;

  public CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory(CreateSiteModule module, Provider<ParseProvisioningResponseCofsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ParseProvisioningResponse get() {
    return provideParseProvisioningResponseCofsImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory create(CreateSiteModule module, Provider<ParseProvisioningResponseCofsImpl> implProvider) {
    return new CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory(module, implProvider);
  }

  public static ParseProvisioningResponse provideParseProvisioningResponseCofsImpl(CreateSiteModule instance, ParseProvisioningResponseCofsImpl impl) {
    // Throws if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideParseProvisioningResponseCofsImpl(impl));
  }
}
