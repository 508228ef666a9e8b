/*
 * Fills six fields of an existing JNAAppWidgetProvider: an AccountRepository, a JNAWidgetTracker,
 * a CoroutineScope, a SiteProviderRetriever, a LaunchIntentProvider and an AppLocaleUseCase.
 * create and the constructor only store one provider per field. injectMembers then resolves each
 * provider and passes the value to the matching static inject method, which writes the field. The
 * static methods can also be called alone to set one field. The injector holds no other state, so
 * one instance can inject many widget providers.
 */
package com.atlassian.android.jira.core.widget;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.widget.common.JNAWidgetTracker;
import com.atlassian.jira.feature.profile.SiteProviderRetriever;
import com.atlassian.jira.feature.settings.AppLocaleUseCase;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.data.LaunchIntentProvider;
import com.atlassian.jira.infrastructure.account.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class JNAAppWidgetProvider_MembersInjector implements MembersInjector<JNAAppWidgetProvider> {
  /**
   * Each provider stays unresolved until injectMembers runs. None is checked for null, so a null
   * provider fails only when its field is reached.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<JNAWidgetTracker> widgetTrackerProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<SiteProviderRetriever> siteProviderRetrieverProvider;

  /**
   * Supplies the value written to the instance field launcherIntentProvider.
   */
  private final Provider<LaunchIntentProvider> launcherIntentProviderProvider;

  private final Provider<AppLocaleUseCase> localeUseCaseProvider;

  public JNAAppWidgetProvider_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<JNAWidgetTracker> widgetTrackerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<SiteProviderRetriever> siteProviderRetrieverProvider,
      Provider<LaunchIntentProvider> launcherIntentProviderProvider,
      Provider<AppLocaleUseCase> localeUseCaseProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.widgetTrackerProvider = widgetTrackerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.siteProviderRetrieverProvider = siteProviderRetrieverProvider;
    this.launcherIntentProviderProvider = launcherIntentProviderProvider;
    this.localeUseCaseProvider = localeUseCaseProvider;
  }

  public static MembersInjector<JNAAppWidgetProvider> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<JNAWidgetTracker> widgetTrackerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<SiteProviderRetriever> siteProviderRetrieverProvider,
      Provider<LaunchIntentProvider> launcherIntentProviderProvider,
      Provider<AppLocaleUseCase> localeUseCaseProvider) {
    return new JNAAppWidgetProvider_MembersInjector(
        accountRepositoryProvider,
        widgetTrackerProvider,
        externalScopeProvider,
        siteProviderRetrieverProvider,
        launcherIntentProviderProvider,
        localeUseCaseProvider);
  }

  @Override
  public void injectMembers(JNAAppWidgetProvider instance) {
    // Fields are set one by one in this order. If, say, the scope provider throws at the third
    // step, accountRepository and widgetTracker are already set while the last four keep their old
    // values.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectWidgetTracker(instance, widgetTrackerProvider.get());
    // The CoroutineScope comes from its provider like any other value; this injector does not
    // start, cancel or keep it.
    injectExternalScope(instance, externalScopeProvider.get());
    injectSiteProviderRetriever(instance, siteProviderRetrieverProvider.get());
    injectLauncherIntentProvider(instance, launcherIntentProviderProvider.get());
    injectLocaleUseCase(instance, localeUseCaseProvider.get());
  }

  /**
   * Each annotated method writes one field directly, so all six fields must be visible in this
   * package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetProvider.accountRepository")
  public static void injectAccountRepository(JNAAppWidgetProvider instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetProvider.widgetTracker")
  public static void injectWidgetTracker(JNAAppWidgetProvider instance, JNAWidgetTracker widgetTracker) {
    instance.widgetTracker = widgetTracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetProvider.externalScope")
  public static void injectExternalScope(JNAAppWidgetProvider instance, CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetProvider.siteProviderRetriever")
  public static void injectSiteProviderRetriever(
      JNAAppWidgetProvider instance,
      SiteProviderRetriever siteProviderRetriever) {
    instance.siteProviderRetriever = siteProviderRetriever;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetProvider.launcherIntentProvider")
  public static void injectLauncherIntentProvider(
      JNAAppWidgetProvider instance,
      LaunchIntentProvider launcherIntentProvider) {
    instance.launcherIntentProvider = launcherIntentProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetProvider.localeUseCase")
  public static void injectLocaleUseCase(JNAAppWidgetProvider instance, AppLocaleUseCase localeUseCase) {
    // Last field set; if no earlier provider threw, all six fields now hold values from this
    // injection.
    instance.localeUseCase = localeUseCase;
  }
}
