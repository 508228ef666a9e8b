/*
 * Completes an OAuthLoginView by calling its inject method with a ViewModelProviderFactory from
 * the held provider; nothing else on the view is set.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthLoginView_MembersInjector implements MembersInjector<OAuthLoginView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public OAuthLoginView_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OAuthLoginView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new OAuthLoginView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(OAuthLoginView instance) {
    injectInject(instance, factoryProvider.get());
  }

  /**
   * Static entry point that bypasses the provider, for callers that already hold a factory
   * instance.
   */
  public static void injectInject(OAuthLoginView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
