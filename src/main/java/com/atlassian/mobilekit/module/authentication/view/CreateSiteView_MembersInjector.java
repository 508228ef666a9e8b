/*
 * Keeps one view model provider, fixed at construction, and passes that same provider to each view
 * handed to injectMembers. injectMembers forwards to a static helper, which callers can also use
 * without an injector, with any provider they hold.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.CreateSiteViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects an existing CreateSiteView through its inject method, which receives the view model provider
 * unresolved.
 */
public final class CreateSiteView_MembersInjector implements MembersInjector<CreateSiteView> {
  /**
   * The provider is only passed on and never invoked here, so no view model is built during
   * injection.
   */
  private final Provider<CreateSiteViewModel> viewModelProvider;

  public CreateSiteView_MembersInjector(Provider<CreateSiteViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreateSiteView> create(Provider<CreateSiteViewModel> viewModelProvider) {
    return new CreateSiteView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CreateSiteView instance) {
    injectInject$auth_android_release(instance, viewModelProvider);
  }

  public static void injectInject$auth_android_release(CreateSiteView instance,
      Provider<CreateSiteViewModel> viewModelProvider) {
    instance.inject$auth_android_release(viewModelProvider);
  }
}
