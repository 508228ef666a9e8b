/*
 * Sets the three injectable fields of an AppSwitcherAdapter after it has been built, following
 * Dagger's MembersInjector contract. The constructor keeps one javax.inject Provider per field.
 * injectMembers asks each provider for a value at call time and hands it to a static setter that
 * writes the field directly. The setters can also be called alone with a ready value, without
 * going through the providers.
 */
package com.atlassian.mobilekit.module.appswitcher.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSwitcherAdapter_MembersInjector implements MembersInjector<AppSwitcherAdapter> {
  /**
   * Providers are stored rather than values, so each injectMembers call fetches anew; whether that
   * yields a shared or a fresh object depends on the provider.
   */
  private final Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider;

  private final Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider;

  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherAdapter_MembersInjector(
      Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider,
      Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider,
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.launchInstalledAppUseCaseProvider = launchInstalledAppUseCaseProvider;
    this.launchPlayStoreUseCaseProvider = launchPlayStoreUseCaseProvider;
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  /**
   * Fields are set in a fixed order: installed-app use case, then Play Store use case, then
   * analytics. If one get throws, the earlier fields stay set and the later ones keep their old
   * values.
   */
  @Override
  public void injectMembers(AppSwitcherAdapter instance) {
    injectLaunchInstalledAppUseCase(instance, launchInstalledAppUseCaseProvider.get());
    injectLaunchPlayStoreUseCase(instance, launchPlayStoreUseCaseProvider.get());
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument is stored as is; the annotation names
   * the exact field being set.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter.launchInstalledAppUseCase")
  public static void injectLaunchInstalledAppUseCase(AppSwitcherAdapter instance,
      LaunchInstalledAppUseCase launchInstalledAppUseCase) {
    instance.launchInstalledAppUseCase = launchInstalledAppUseCase;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter.launchPlayStoreUseCase")
  public static void injectLaunchPlayStoreUseCase(AppSwitcherAdapter instance,
      LaunchPlayStoreUseCase launchPlayStoreUseCase) {
    instance.launchPlayStoreUseCase = launchPlayStoreUseCase;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter.appSwitcherAnalytics")
  public static void injectAppSwitcherAnalytics(AppSwitcherAdapter instance,
      AppSwitcherAnalytics appSwitcherAnalytics) {
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
