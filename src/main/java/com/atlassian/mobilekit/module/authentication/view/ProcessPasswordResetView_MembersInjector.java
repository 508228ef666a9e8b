/*
 * Fills in a ProcessPasswordResetView. The help factory, onboarding frames and product logo are
 * set through LoginView_MembersInjector's static methods, then authInternal is assigned, and
 * inject(factory) runs last. Reusing those methods means ProcessPasswordResetView must be a
 * LoginView for this to compile. Any change to LoginView's injection signatures therefore affects
 * this class too.
 */
package com.atlassian.mobilekit.module.authentication.view;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame;
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ProcessPasswordResetView_MembersInjector implements MembersInjector<ProcessPasswordResetView> {
  private final Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider;

  private final Provider<List<OnBoardingFrame>> valuePropAssetsProvider;

  /**
   * Unboxed to int on the way to the logo setter, so a null value here throws
   * NullPointerException.
   */
  private final Provider<Integer> productLogoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<ViewModelProviderFactory> factoryProvider;

  public ProcessPasswordResetView_MembersInjector(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.helpCallToActionFactoryProvider = helpCallToActionFactoryProvider;
    this.valuePropAssetsProvider = valuePropAssetsProvider;
    this.productLogoProvider = productLogoProvider;
    this.authInternalProvider = authInternalProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProcessPasswordResetView> create(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new ProcessPasswordResetView_MembersInjector(helpCallToActionFactoryProvider, valuePropAssetsProvider, productLogoProvider, authInternalProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ProcessPasswordResetView instance) {
    // The first three steps repeat LoginView's injection through its static helpers, in the same
    // order LoginView_MembersInjector uses.
    LoginView_MembersInjector.injectHelpCallToActionFactory(instance, helpCallToActionFactoryProvider.get());
    LoginView_MembersInjector.injectValuePropAssets(instance, valuePropAssetsProvider.get());
    LoginView_MembersInjector.injectSetProductLogo$auth_android_release(instance, productLogoProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
    // inject(factory) comes after authInternal and the inherited members are set, so it sees all
    // of them populated.
    injectInject(instance, factoryProvider.get());
  }

  /**
   * Assigns authInternal directly, so that field must stay visible from this package.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView.authInternal")
  public static void injectAuthInternal(ProcessPasswordResetView instance, AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }

  public static void injectInject(ProcessPasswordResetView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
