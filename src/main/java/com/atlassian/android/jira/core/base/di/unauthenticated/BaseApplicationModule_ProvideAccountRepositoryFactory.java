/*
 * Builds the AccountRepository from eight dependencies: the authentication API, the user-context
 * repository, app preferences, a date-time source, an error logger, a repository listener, an
 * event tracker and a coroutine dispatcher. get() resolves each provider and hands the values, in
 * that fixed order, to the module's provideAccountRepository, then returns the non-null result. No
 * repository is held here, so repeated get() calls reach the module each time unless caching is
 * applied around this factory.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener;
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseApplicationModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final BaseApplicationModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<JiraUserContextRepository> userContextRepositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<AccountRepositoryListener> accountRepositoryListenerProvider;

  private final Provider<JiraV3EventTracker> analyticsProvider;

  /**
   * Supplies the dispatcher passed as the last module argument. The factory only forwards it and
   * never inspects it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the module and the eight providers without calling any of them, so constructing this
   * factory creates no dependencies. A null provider would fail only later, when get()
   * dereferences it.
   */
  public BaseApplicationModule_ProvideAccountRepositoryFactory(BaseApplicationModule module,
      Provider<AuthApi> authApiProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AccountRepositoryListener> accountRepositoryListenerProvider,
      Provider<JiraV3EventTracker> analyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.userContextRepositoryProvider = userContextRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.accountRepositoryListenerProvider = accountRepositoryListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // from authApiProvider to ioDispatcherProvider. An exception from one stops the later ones
    // from being called, and no repository is built.
    return provideAccountRepository(module, authApiProvider.get(), userContextRepositoryProvider.get(), appPrefsProvider.get(), dateTimeProvider.get(), errorEventLoggerProvider.get(), accountRepositoryListenerProvider.get(), analyticsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, with the same argument order.
   */
  public static BaseApplicationModule_ProvideAccountRepositoryFactory create(
      BaseApplicationModule module, Provider<AuthApi> authApiProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AccountRepositoryListener> accountRepositoryListenerProvider,
      Provider<JiraV3EventTracker> analyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BaseApplicationModule_ProvideAccountRepositoryFactory(module, authApiProvider, userContextRepositoryProvider, appPrefsProvider, dateTimeProvider, errorEventLoggerProvider, accountRepositoryListenerProvider, analyticsProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds concrete instances build the repository without providers.
   * get() routes through here too, so both paths share the same null check.
   */
  public static AccountRepository provideAccountRepository(BaseApplicationModule instance,
      AuthApi authApi, JiraUserContextRepository userContextRepository, AppPrefs appPrefs,
      DateTimeProvider dateTimeProvider, ErrorEventLogger errorEventLogger,
      AccountRepositoryListener accountRepositoryListener, JiraV3EventTracker analytics,
      CoroutineDispatcher ioDispatcher) {
    // A null from the module's method surfaces as a NullPointerException instead of reaching
    // consumers of AccountRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(authApi, userContextRepository, appPrefs, dateTimeProvider, errorEventLogger, accountRepositoryListener, analytics, ioDispatcher));
  }
}
