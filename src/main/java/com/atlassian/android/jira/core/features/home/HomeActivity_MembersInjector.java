package com.atlassian.android.jira.core.features.home;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent;
import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateUi;
import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.home.presentation.HomeTabConfig;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthenticatedComponent> authenticatedComponentProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppSwitcher> appSwitcherProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<HomeTabConfig> homeTabConfigProvider;

  private final Provider<AppUpdateUi> appUpdateUiProvider;

  private HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppSwitcher> appSwitcherProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<HomeTabConfig> homeTabConfigProvider, Provider<AppUpdateUi> appUpdateUiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authenticatedComponentProvider = authenticatedComponentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSwitcherProvider = appSwitcherProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.homeTabConfigProvider = homeTabConfigProvider;
    this.appUpdateUiProvider = appUpdateUiProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthenticatedComponent(instance, authenticatedComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppSwitcher(instance, appSwitcherProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectMobileFeatures(instance, mobileFeaturesProvider.get());
    injectHomeTabConfig(instance, homeTabConfigProvider.get());
    injectAppUpdateUi(instance, appUpdateUiProvider.get());
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppSwitcher> appSwitcherProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<HomeTabConfig> homeTabConfigProvider, Provider<AppUpdateUi> appUpdateUiProvider) {
    return new HomeActivity_MembersInjector(androidInjectorProvider, authenticatedComponentProvider, viewModelFactoryProvider, appSwitcherProvider, appPrefsProvider, mobileFeaturesProvider, homeTabConfigProvider, appUpdateUiProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.androidInjector")
  public static void injectAndroidInjector(HomeActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.authenticatedComponent")
  public static void injectAuthenticatedComponent(HomeActivity instance,
      AuthenticatedComponent authenticatedComponent) {
    instance.authenticatedComponent = authenticatedComponent;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.viewModelFactory")
  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.appSwitcher")
  public static void injectAppSwitcher(HomeActivity instance, AppSwitcher appSwitcher) {
    instance.appSwitcher = appSwitcher;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.appPrefs")
  public static void injectAppPrefs(HomeActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.mobileFeatures")
  public static void injectMobileFeatures(HomeActivity instance, MobileFeatures mobileFeatures) {
    instance.mobileFeatures = mobileFeatures;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.homeTabConfig")
  public static void injectHomeTabConfig(HomeActivity instance, HomeTabConfig homeTabConfig) {
    instance.homeTabConfig = homeTabConfig;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeActivity.appUpdateUi")
  public static void injectAppUpdateUi(HomeActivity instance, AppUpdateUi appUpdateUi) {
    instance.appUpdateUi = appUpdateUi;
  }
}
