/*
 * Binds a SiteIsReadyEmailView to a view model provider. create or the constructor stores the
 * provider, and injectMembers routes each view through the static inject helper, which makes one
 * call on the view.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.SiteIsReadyEmailViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects an existing SiteIsReadyEmailView through its inject method, which receives the view model provider
 * unresolved.
 */
public final class SiteIsReadyEmailView_MembersInjector implements MembersInjector<SiteIsReadyEmailView> {
  private final Provider<SiteIsReadyEmailViewModel> viewModelProvider;

  public SiteIsReadyEmailView_MembersInjector(Provider<SiteIsReadyEmailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SiteIsReadyEmailView> create(Provider<SiteIsReadyEmailViewModel> viewModelProvider) {
    return new SiteIsReadyEmailView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SiteIsReadyEmailView instance) {
    injectInject$auth_android_release(instance, viewModelProvider);
  }

  public static void injectInject$auth_android_release(SiteIsReadyEmailView instance,
      Provider<SiteIsReadyEmailViewModel> viewModelProvider) {
    // The view receives the provider itself rather than a view model, so the view chooses when,
    // and how often, get is called on it.
    instance.inject$auth_android_release(viewModelProvider);
  }
}
