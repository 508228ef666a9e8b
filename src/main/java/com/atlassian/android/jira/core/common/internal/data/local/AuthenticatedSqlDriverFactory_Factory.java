/*
 * Creates AuthenticatedSqlDriverFactory objects through Dagger's Factory interface from four
 * dependencies: the Application, an AccountRepository, an external CoroutineScope and an
 * ErrorEventLogger. Each is held as a Provider and only resolved inside get, which then forwards
 * the four values, in constructor order, to newInstance. create mirrors the constructor for
 * callers that prefer a static entry point.
 */
package com.atlassian.android.jira.core.common.internal.data.local;

import android.app.Application;

import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AuthenticatedSqlDriverFactory_Factory implements Factory<AuthenticatedSqlDriverFactory> {
  /**
   * Holding providers instead of values keeps construction of this factory cheap and defers any
   * work the dependencies do until an instance is actually needed.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public AuthenticatedSqlDriverFactory_Factory(Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public AuthenticatedSqlDriverFactory get() {
    // Every call resolves all four providers and constructs a new AuthenticatedSqlDriverFactory,
    // so repeated gets do not share one instance unless the caller caches the result.
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), externalScopeProvider.get(), errorEventLoggerProvider.get());
  }

  public static AuthenticatedSqlDriverFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new AuthenticatedSqlDriverFactory_Factory(applicationProvider, accountRepositoryProvider, externalScopeProvider, errorEventLoggerProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the object directly, with the same
   * argument order that get uses.
   */
  public static AuthenticatedSqlDriverFactory newInstance(Application application,
      AccountRepository accountRepository, CoroutineScope externalScope,
      ErrorEventLogger errorEventLogger) {
    return new AuthenticatedSqlDriverFactory(application, accountRepository, externalScope, errorEventLogger);
  }
}
