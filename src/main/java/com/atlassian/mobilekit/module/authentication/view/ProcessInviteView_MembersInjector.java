/*
 * Completes a ProcessInviteView by handing it a ViewModelProviderFactory through its inject
 * method. The factory is fetched from the provider each time injectMembers runs.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessInviteView_MembersInjector implements MembersInjector<ProcessInviteView> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public ProcessInviteView_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * Wraps the given provider in a new injector; each call makes a separate injector object.
   */
  public static MembersInjector<ProcessInviteView> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new ProcessInviteView_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ProcessInviteView instance) {
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(ProcessInviteView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
