/*
 * Supplies the DbPushRegistrationClient binding for the unauthenticated graph. get() obtains a
 * DbConnection from its provider and gives it, with the stored UnauthenticatedModule, to the
 * static helper. The helper calls provideDbPushRegistrationClient and null-checks the client it
 * returns.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.DbConnection;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDbPushRegistrationClientFactory implements Factory<DbPushRegistrationClient> {
  private final UnauthenticatedModule module;

  /**
   * The connection is requested from this provider on every get(); whether the same connection is
   * reused depends on that provider's scope.
   */
  private final Provider<DbConnection> dbConnectionProvider;

  public UnauthenticatedModule_ProvideDbPushRegistrationClientFactory(
      UnauthenticatedModule module, Provider<DbConnection> dbConnectionProvider) {
    this.module = module;
    this.dbConnectionProvider = dbConnectionProvider;
  }

  @Override
  public DbPushRegistrationClient get() {
    // This is the instance path; callers holding a connection already can call the static helper
    // directly.
    return provideDbPushRegistrationClient(module, dbConnectionProvider.get());
  }

  public static UnauthenticatedModule_ProvideDbPushRegistrationClientFactory create(
      UnauthenticatedModule module, Provider<DbConnection> dbConnectionProvider) {
    return new UnauthenticatedModule_ProvideDbPushRegistrationClientFactory(module, dbConnectionProvider);
  }

  public static DbPushRegistrationClient provideDbPushRegistrationClient(
      UnauthenticatedModule instance, DbConnection dbConnection) {
    // A null client from the module causes NullPointerException here, so users of the binding
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPushRegistrationClient(dbConnection));
  }
}
