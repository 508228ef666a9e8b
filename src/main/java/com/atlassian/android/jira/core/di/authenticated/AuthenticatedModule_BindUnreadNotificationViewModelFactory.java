/*
 * Exposes an UnseenNotificationViewModel under the general ViewModel type through the module's
 * bindUnreadNotificationViewModel method. Each get() call fetches a view model from the provider
 * and hands it to the static helper, which applies Dagger's non-null check to what the module
 * returns.
 */
package com.atlassian.android.jira.core.di.authenticated;

import androidx.lifecycle.ViewModel;

import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_BindUnreadNotificationViewModelFactory
    implements Factory<ViewModel> {
  private final AuthenticatedModule module;

  private final Provider<UnseenNotificationViewModel> viewModelProvider;

  public AuthenticatedModule_BindUnreadNotificationViewModelFactory(AuthenticatedModule module,
      Provider<UnseenNotificationViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // No instance is kept here, so every call asks the provider again, and whether that yields a
    // new view model depends on how that provider is bound.
    return bindUnreadNotificationViewModel(module, viewModelProvider.get());
  }

  public static AuthenticatedModule_BindUnreadNotificationViewModelFactory create(
      AuthenticatedModule module, Provider<UnseenNotificationViewModel> viewModelProvider) {
    return new AuthenticatedModule_BindUnreadNotificationViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindUnreadNotificationViewModel(AuthenticatedModule instance,
      UnseenNotificationViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.bindUnreadNotificationViewModel(viewModel));
  }
}
