/*
 * Fills in SettingsFragment's dependencies after the fragment object already exists. injectMembers
 * resolves five providers and writes four of them straight into fields: tracker, siteProvider,
 * mobileFeatures and account. It then passes the ViewModelProvider.Factory to the fragment's
 * injectViewModelFactory method. The direct field writes require those fields to be reachable from
 * this package. The static inject methods let a single dependency be set without resolving the
 * others.
 */
package com.atlassian.android.jira.core.features.settings.general.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.config.MobileFeatures;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SettingsFragment_MembersInjector(Provider<JiraUserEventTracker> trackerProvider,
      Provider<SiteProvider> siteProvider, Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<Account> accountProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.trackerProvider = trackerProvider;
    this.siteProvider = siteProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.accountProvider = accountProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<JiraUserEventTracker> trackerProvider, Provider<SiteProvider> siteProvider,
      Provider<MobileFeatures> mobileFeaturesProvider, Provider<Account> accountProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SettingsFragment_MembersInjector(trackerProvider, siteProvider, mobileFeaturesProvider, accountProvider, factoryProvider);
  }

  /**
   * Fields are assigned before injectViewModelFactory is called, following the JSR-330 rule that
   * fields are injected before methods. Each call resolves the providers anew, so injecting the
   * same fragment again overwrites the four fields and calls the method a second time.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectSiteProvider(instance, siteProvider.get());
    injectMobileFeatures(instance, mobileFeaturesProvider.get());
    injectAccount(instance, accountProvider.get());
    injectInjectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * The annotation records the exact field this method writes. If the field in SettingsFragment is
   * renamed without updating the string, the recorded signature goes stale.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment.tracker")
  public static void injectTracker(SettingsFragment instance, JiraUserEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment.siteProvider")
  public static void injectSiteProvider(SettingsFragment instance, SiteProvider siteProvider) {
    instance.siteProvider = siteProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment.mobileFeatures")
  public static void injectMobileFeatures(SettingsFragment instance,
      MobileFeatures mobileFeatures) {
    instance.mobileFeatures = mobileFeatures;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment.account")
  public static void injectAccount(SettingsFragment instance, Account account) {
    instance.account = account;
  }

  /**
   * Unlike the other inject methods, this one carries no field signature, because it calls a
   * method on the fragment rather than assigning a field.
   */
  public static void injectInjectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.injectViewModelFactory(factory);
  }
}
