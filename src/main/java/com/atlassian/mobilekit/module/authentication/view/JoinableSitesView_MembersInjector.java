/*
 * Completes a JoinableSitesView after it is created by calling its inject method with a
 * ViewModelProviderFactory taken from the held provider.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinableSitesView_MembersInjector implements MembersInjector<JoinableSitesView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public JoinableSitesView_MembersInjector(
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JoinableSitesView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new JoinableSitesView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(JoinableSitesView instance) {
    // The provider is looked up again for every view passed in, so each view gets whatever
    // instance the provider yields at that moment.
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(JoinableSitesView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
