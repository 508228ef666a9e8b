/*
 * Fills in a LoginView's dependencies in a fixed order: two fields are assigned directly, the
 * product logo goes through a setter, and inject(factory) runs last. The static inject methods are
 * also called by the injector for ProcessPasswordResetView, so their signatures are shared by both
 * classes.
 */
package com.atlassian.mobilekit.module.authentication.view;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame;
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class LoginView_MembersInjector implements MembersInjector<LoginView> {
  private final Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider;

  /**
   * Supplies the onboarding frame list; the reference it returns is assigned straight to
   * valuePropAssets.
   */
  private final Provider<List<OnBoardingFrame>> valuePropAssetsProvider;

  /**
   * Yields a boxed Integer that is unboxed to int when passed to the setter, so a null from this
   * provider throws NullPointerException during injection.
   */
  private final Provider<Integer> productLogoProvider;

  private final Provider<ViewModelProviderFactory> factoryProvider;

  public LoginView_MembersInjector(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.helpCallToActionFactoryProvider = helpCallToActionFactoryProvider;
    this.valuePropAssetsProvider = valuePropAssetsProvider;
    this.productLogoProvider = productLogoProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LoginView> create(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new LoginView_MembersInjector(helpCallToActionFactoryProvider, valuePropAssetsProvider, productLogoProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LoginView instance) {
    injectHelpCallToActionFactory(instance, helpCallToActionFactoryProvider.get());
    injectValuePropAssets(instance, valuePropAssetsProvider.get());
    injectSetProductLogo$auth_android_release(instance, productLogoProvider.get());
    // inject(factory) is called after both fields and the logo are set, so it finds them already
    // populated.
    injectInject(instance, factoryProvider.get());
  }

  /**
   * The annotation names the LoginView field this method writes. The direct assignment compiles
   * only while that field is visible from this package.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.view.LoginView.helpCallToActionFactory")
  public static void injectHelpCallToActionFactory(LoginView instance,
      HelpCallToActionFactory helpCallToActionFactory) {
    instance.helpCallToActionFactory = helpCallToActionFactory;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.view.LoginView.valuePropAssets")
  public static void injectValuePropAssets(LoginView instance, List<OnBoardingFrame> valuePropAssets) {
    instance.valuePropAssets = valuePropAssets;
  }

  public static void injectSetProductLogo$auth_android_release(LoginView instance, int productLogo) {
    instance.setProductLogo$auth_android_release(productLogo);
  }

  public static void injectInject(LoginView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
