/*
 * Hands an OAuthActivity its Provider of OAuthViewModel by calling the activity's
 * inject$auth_android_release method instead of setting a field. The provider is passed without
 * calling get(), so no view model is created during injection; obtaining one is left to the
 * activity.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthActivity_MembersInjector implements MembersInjector<OAuthActivity> {
  private final Provider<OAuthViewModel> viewModelProvider;

  public OAuthActivity_MembersInjector(Provider<OAuthViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OAuthActivity> create(
      Provider<OAuthViewModel> viewModelProvider) {
    return new OAuthActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OAuthActivity instance) {
    injectInject$auth_android_release(instance, viewModelProvider);
  }

  public static void injectInject$auth_android_release(OAuthActivity instance,
      Provider<OAuthViewModel> inject) {
    instance.inject$auth_android_release(inject);
  }
}
