/*
 * Assembles an AllAccountsPersonallyIdentifiableInformationCleaner from six dependencies: a
 * Context, a FeatureFlagClient, an AccountRepository, a JiraV3EventTracker, AppPrefs and a
 * DateTimeProvider. Construction only stores the module and the six providers, and nothing is
 * resolved until get(). get() then asks each provider for a value in parameter order and passes
 * them all to UnauthenticatedModule.provideAllAccountsPersonallyIdentifiableInformationCleaner.
 * The static create and provide methods mirror the constructor and get(), so callers can use
 * either form.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideAllAccountsPersonallyIdentifiableInformationCleanerFactory implements Factory<AllAccountsPersonallyIdentifiableInformationCleaner> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Despite its name, this provider supplies a JiraV3EventTracker, which is passed as the
   * analytics argument.
   */
  private final Provider<JiraV3EventTracker> analyticsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * This field is named without the Provider suffix but is still a Provider, and get() calls it
   * last.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public UnauthenticatedModule_ProvideAllAccountsPersonallyIdentifiableInformationCleanerFactory(
      UnauthenticatedModule module, Provider<Context> contextProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<JiraV3EventTracker> analyticsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AllAccountsPersonallyIdentifiableInformationCleaner get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // context, feature flags, account repository, analytics, prefs, date time. If one throws, the
    // later providers are not asked and the module method is not called.
    return provideAllAccountsPersonallyIdentifiableInformationCleaner(module, contextProvider.get(), featureFlagClientProvider.get(), accountRepositoryProvider.get(), analyticsProvider.get(), appPrefsProvider.get(), dateTimeProvider.get());
  }

  public static UnauthenticatedModule_ProvideAllAccountsPersonallyIdentifiableInformationCleanerFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<JiraV3EventTracker> analyticsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new UnauthenticatedModule_ProvideAllAccountsPersonallyIdentifiableInformationCleanerFactory(module, contextProvider, featureFlagClientProvider, accountRepositoryProvider, analyticsProvider, appPrefsProvider, dateTimeProvider);
  }

  public static AllAccountsPersonallyIdentifiableInformationCleaner provideAllAccountsPersonallyIdentifiableInformationCleaner(
      UnauthenticatedModule instance, Context context, FeatureFlagClient featureFlagClient,
      AccountRepository accountRepository, JiraV3EventTracker analytics, AppPrefs appPrefs,
      DateTimeProvider dateTimeProvider) {
    // The module method's return value is checked here, and a null becomes a NullPointerException
    // instead of a null cleaner reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAllAccountsPersonallyIdentifiableInformationCleaner(context, featureFlagClient, accountRepository, analytics, appPrefs, dateTimeProvider));
  }
}
