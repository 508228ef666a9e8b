/*
 * Produces the SQLDelight SqlDriver for an authenticated account. get() takes a value from each of
 * its three providers, then delegates to the module's provideAuthenticatedSqlDriver with the
 * driver factory, the account and the Android context. The static create() wraps the providers,
 * while the static provide method accepts ready values, and both paths end in the same null check.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedDataModule_ProvideAuthenticatedSqlDriverFactory implements Factory<app.cash.sqldelight.db.SqlDriver> {
  /**
   * Module instance whose provide method does the actual construction; this class only gathers its
   * arguments.
   */
  private final AuthenticatedDataModule module;
  private final Provider<com.atlassian.android.jira.core.common.internal.data.local.AuthenticatedSqlDriverFactory> factoryProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;
  private final Provider<android.content.Context> contextProvider;

  public AuthenticatedDataModule_ProvideAuthenticatedSqlDriverFactory(AuthenticatedDataModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.AuthenticatedSqlDriverFactory> factoryProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public app.cash.sqldelight.db.SqlDriver get() {
    // The providers are read on every call, so the account and context a driver receives are
    // whatever those bindings supply at that moment.
    return provideAuthenticatedSqlDriver(module, factoryProvider.get(), accountProvider.get(), contextProvider.get());
  }

  public static AuthenticatedDataModule_ProvideAuthenticatedSqlDriverFactory create(AuthenticatedDataModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.AuthenticatedSqlDriverFactory> factoryProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<android.content.Context> contextProvider) {
    return new AuthenticatedDataModule_ProvideAuthenticatedSqlDriverFactory(module, factoryProvider, accountProvider, contextProvider);
  }

  public static app.cash.sqldelight.db.SqlDriver provideAuthenticatedSqlDriver(AuthenticatedDataModule instance, com.atlassian.android.jira.core.common.internal.data.local.AuthenticatedSqlDriverFactory factory, com.atlassian.android.common.account.model.Account account, android.content.Context context) {
    // A null driver from the module throws NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedSqlDriver(factory, account, context));
  }
}
