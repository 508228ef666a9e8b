/*
 * Completes a SignUpView by calling its inject method with a ViewModelProviderFactory from the
 * held provider.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpView_MembersInjector implements MembersInjector<SignUpView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public SignUpView_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SignUpView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new SignUpView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SignUpView instance) {
    injectInject(instance, factoryProvider.get());
  }

  /**
   * Usable without an injector instance when the factory is already resolved; the view itself
   * decides what inject does with it.
   */
  public static void injectInject(SignUpView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
