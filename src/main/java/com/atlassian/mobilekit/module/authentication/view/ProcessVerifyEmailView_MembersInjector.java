/*
 * Completes a ProcessVerifyEmailView by passing a ViewModelProviderFactory from its provider into
 * the view's inject method.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessVerifyEmailView_MembersInjector implements MembersInjector<ProcessVerifyEmailView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public ProcessVerifyEmailView_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProcessVerifyEmailView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new ProcessVerifyEmailView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ProcessVerifyEmailView instance) {
    // The provider is asked once per view, and the view receives the factory only through inject,
    // never through a field assignment.
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(ProcessVerifyEmailView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
