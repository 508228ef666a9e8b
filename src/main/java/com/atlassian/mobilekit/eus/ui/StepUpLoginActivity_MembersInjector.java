/*
 * Fills the injected members of a StepUpLoginActivity from three Providers. injectMembers resolves
 * the product info and the auth API right away and writes them into the activity's fields. It then
 * passes the view-model Provider itself, not a resolved view model, to the activity's inject
 * method. The static helpers let each step be run on its own against an instance.
 */
package com.atlassian.mobilekit.eus.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.eus.EUSProductInfo;
import com.atlassian.mobilekit.eus.viewmodel.StepUpViewModel;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepUpLoginActivity_MembersInjector implements MembersInjector<StepUpLoginActivity> {
  private final Provider<EUSProductInfo> eusProductInfoProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<StepUpViewModel> viewModelProvider;

  public StepUpLoginActivity_MembersInjector(Provider<EUSProductInfo> eusProductInfoProvider,
      Provider<AuthApi> authApiProvider, Provider<StepUpViewModel> viewModelProvider) {
    this.eusProductInfoProvider = eusProductInfoProvider;
    this.authApiProvider = authApiProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(StepUpLoginActivity instance) {
    injectEusProductInfo(instance, eusProductInfoProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    // This runs after both field writes, so the activity's inject method sees eusProductInfo and
    // authApi already set. Passing the Provider leaves it to the activity to decide when, and how
    // often, to obtain a StepUpViewModel.
    injectInject$external_user_security_release(instance, viewModelProvider);
  }

  public static void injectInject$external_user_security_release(StepUpLoginActivity instance,
      Provider<StepUpViewModel> viewModelProvider) {
    instance.inject$external_user_security_release(viewModelProvider);
  }

  /**
   * Names the activity field this helper writes. The field must stay non-private for the direct
   * assignment below to compile.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.eus.ui.StepUpLoginActivity.eusProductInfo")
  public static void injectEusProductInfo(StepUpLoginActivity instance, EUSProductInfo eusProductInfo) {
    instance.eusProductInfo = eusProductInfo;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.eus.ui.StepUpLoginActivity.authApi")
  public static void injectAuthApi(StepUpLoginActivity instance, AuthApi authApi) {
    instance.authApi = authApi;
  }
}
