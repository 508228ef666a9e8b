/*
 * Binds the nested BxpSignupServiceApi.Factory interface to the concrete
 * BxpSignupServiceApiFactory class via CreateSiteModule.provideBxpSignupServiceApiFactory. The
 * Dagger Factory here and the BxpSignupServiceApi.Factory it returns are different types. The
 * graph calls the first, and code that needs a service API calls the second.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApi;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApiFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BxpSignupServiceApi.Factory through CreateSiteModule.provideBxpSignupServiceApiFactory; a new call on each get().
 */
public final class CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory implements Factory<BxpSignupServiceApi.Factory> {
  private final CreateSiteModule module;

  /**
   * Supplies the concrete factory class, which the module method returns as the nested interface.
   */
  private final Provider<BxpSignupServiceApiFactory> implProvider;

  public CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory(CreateSiteModule module, Provider<BxpSignupServiceApiFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BxpSignupServiceApi.Factory get() {
    // Each get() resolves the concrete factory again and passes it through the module method.
    return provideBxpSignupServiceApiFactory(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory create(CreateSiteModule module, Provider<BxpSignupServiceApiFactory> implProvider) {
    return new CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory(module, implProvider);
  }

  public static BxpSignupServiceApi.Factory provideBxpSignupServiceApiFactory(CreateSiteModule instance, BxpSignupServiceApiFactory impl) {
    // A null from the module method throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBxpSignupServiceApiFactory(impl));
  }
}
