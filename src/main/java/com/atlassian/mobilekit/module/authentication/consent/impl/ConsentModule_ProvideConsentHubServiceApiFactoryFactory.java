/*
 * Supplies the ConsentHubServiceApi.Factory interface to a Dagger graph by handing the concrete
 * ConsentHubServiceApiFactory to the module's provide method, which returns it as the interface
 * type.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi;
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApiFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ConsentHubServiceApi.Factory through ConsentModule.provideConsentHubServiceApiFactory; unscoped here, the component decides caching.
 */
public final class ConsentModule_ProvideConsentHubServiceApiFactoryFactory implements Factory<ConsentHubServiceApi.Factory> {
  /**
   * The module instance whose provide method is called; it is passed in, not created here.
   */
  private final ConsentModule module;

  private final Provider<ConsentHubServiceApiFactory> factoryProvider;

  public ConsentModule_ProvideConsentHubServiceApiFactoryFactory(ConsentModule module, Provider<ConsentHubServiceApiFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConsentHubServiceApi.Factory get() {
    return provideConsentHubServiceApiFactory(module, factoryProvider.get());
  }

  public static ConsentModule_ProvideConsentHubServiceApiFactoryFactory create(ConsentModule module, Provider<ConsentHubServiceApiFactory> factoryProvider) {
    return new ConsentModule_ProvideConsentHubServiceApiFactoryFactory(module, factoryProvider);
  }

  public static ConsentHubServiceApi.Factory provideConsentHubServiceApiFactory(ConsentModule instance, ConsentHubServiceApiFactory factory) {
    // Fails with a NullPointerException when the module's provide method returns null, instead of
    // handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentHubServiceApiFactory(factory));
  }
}
