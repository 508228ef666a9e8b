/*
 * Sets the repository and analytics fields of an existing AppSwitcherViewModel through Dagger's
 * MembersInjector contract. injectMembers pulls one value from each stored Provider and passes it
 * to a static setter that assigns the field directly. The setters also work alone with a ready
 * value.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSwitcherViewModel_MembersInjector implements MembersInjector<AppSwitcherViewModel> {
  /**
   * Held as a provider, so every injectMembers call reads a value at that moment rather than one
   * fixed at construction.
   */
  private final Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider;

  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherViewModel_MembersInjector(
      Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider,
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.atlassianAppsRepositoryProvider = atlassianAppsRepositoryProvider;
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  /**
   * The repository is fetched and set before analytics; if the repository provider throws,
   * analytics is left untouched.
   */
  @Override
  public void injectMembers(AppSwitcherViewModel instance) {
    injectAtlassianAppsRepository(instance, atlassianAppsRepositoryProvider.get());
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so null is stored as is.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel.atlassianAppsRepository")
  public static void injectAtlassianAppsRepository(AppSwitcherViewModel instance,
      AtlassianAppsRepository atlassianAppsRepository) {
    instance.atlassianAppsRepository = atlassianAppsRepository;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel.appSwitcherAnalytics")
  public static void injectAppSwitcherAnalytics(AppSwitcherViewModel instance,
      AppSwitcherAnalytics appSwitcherAnalytics) {
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
