/*
 * Exposes GetConsentFormConfigurationImpl as the GetConsentFormConfiguration interface. get()
 * takes an impl from its provider and passes it through
 * ConsentModule.provideGetConsentFormConfiguration, then returns the result only after checking
 * that it is non-null.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetConsentFormConfiguration through ConsentModule.provideGetConsentFormConfiguration; unscoped here, the component decides caching.
 */
public final class ConsentModule_ProvideGetConsentFormConfigurationFactory implements Factory<GetConsentFormConfiguration> {
  private final ConsentModule module;

  /**
   * Supplies the concrete implementation that the module method narrows to the interface type.
   */
  private final Provider<GetConsentFormConfigurationImpl> implProvider;

  public ConsentModule_ProvideGetConsentFormConfigurationFactory(ConsentModule module, Provider<GetConsentFormConfigurationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetConsentFormConfiguration get() {
    // The impl is resolved before the module call, so any cost of building it is paid on every
    // get() unless its binding is cached.
    return provideGetConsentFormConfiguration(module, implProvider.get());
  }

  public static ConsentModule_ProvideGetConsentFormConfigurationFactory create(ConsentModule module, Provider<GetConsentFormConfigurationImpl> implProvider) {
    return new ConsentModule_ProvideGetConsentFormConfigurationFactory(module, implProvider);
  }

  public static GetConsentFormConfiguration provideGetConsentFormConfiguration(ConsentModule instance, GetConsentFormConfigurationImpl impl) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetConsentFormConfiguration(impl));
  }
}
