/*
 * Builds the AuthenticatedRoomDatabase from the Account and an Android Context through the
 * module's provideAuthenticatedRoomDatabase. get() resolves both dependencies and passes them,
 * account first, to the static method, which enforces a non-null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import android.content.Context;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideAuthenticatedRoomDatabaseFactory
    implements Factory<AuthenticatedRoomDatabase> {
  private final AuthenticatedModule module;

  /**
   * Supplies the Account passed to the module; it is read on every get() call rather than once at
   * construction.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Context> contextProvider;

  public AuthenticatedModule_ProvideAuthenticatedRoomDatabaseFactory(AuthenticatedModule module,
      Provider<Account> accountProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticatedRoomDatabase get() {
    // Java evaluates arguments left to right, so accountProvider.get() runs before
    // contextProvider.get().
    return provideAuthenticatedRoomDatabase(module, accountProvider.get(), contextProvider.get());
  }

  public static AuthenticatedModule_ProvideAuthenticatedRoomDatabaseFactory create(
      AuthenticatedModule module, Provider<Account> accountProvider,
      Provider<Context> contextProvider) {
    return new AuthenticatedModule_ProvideAuthenticatedRoomDatabaseFactory(module,
        accountProvider, contextProvider);
  }

  public static AuthenticatedRoomDatabase provideAuthenticatedRoomDatabase(
      AuthenticatedModule instance, Account account, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRoomDatabase(account, context));
  }
}
