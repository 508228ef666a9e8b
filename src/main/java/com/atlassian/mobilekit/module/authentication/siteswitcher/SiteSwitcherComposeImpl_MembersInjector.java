/*
 * Supplies a ViewModelProviderFactory to a SiteSwitcherComposeImpl by calling its inject method
 * rather than assigning a field, so any work inside that method runs during injection. Each
 * injectMembers call fetches one new value from the provider.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteSwitcherComposeImpl_MembersInjector implements MembersInjector<SiteSwitcherComposeImpl> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public SiteSwitcherComposeImpl_MembersInjector(
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SiteSwitcherComposeImpl> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new SiteSwitcherComposeImpl_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SiteSwitcherComposeImpl instance) {
    injectInject(instance, factoryProvider.get());
  }

  /**
   * The static form lets a component pass an already resolved factory without creating this
   * injector.
   */
  public static void injectInject(SiteSwitcherComposeImpl instance,
      ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
