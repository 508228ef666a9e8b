/*
 * Builds DelightDbWipeDataUseCaseImpl objects from a SqlDriver and an
 * AuthenticatedDelightDatabase, both held as Providers until get runs. get resolves the driver
 * first and the database second, then passes both to newInstance, which simply calls the
 * constructor; create is a static alias for the public constructor.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql;

import app.cash.sqldelight.db.SqlDriver;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelightDbWipeDataUseCaseImpl_Factory implements Factory<DelightDbWipeDataUseCaseImpl> {
  private final Provider<SqlDriver> sqlDriverProvider;

  private final Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider;

  public DelightDbWipeDataUseCaseImpl_Factory(Provider<SqlDriver> sqlDriverProvider,
      Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider) {
    this.sqlDriverProvider = sqlDriverProvider;
    this.authenticatedDelightDatabaseProvider = authenticatedDelightDatabaseProvider;
  }

  @Override
  public DelightDbWipeDataUseCaseImpl get() {
    // The driver is resolved before the database; both come from their providers on each call, so
    // each get constructs a fresh use case with whatever instances those providers currently
    // return.
    return newInstance(sqlDriverProvider.get(), authenticatedDelightDatabaseProvider.get());
  }

  public static DelightDbWipeDataUseCaseImpl_Factory create(
      Provider<SqlDriver> sqlDriverProvider,
      Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider) {
    return new DelightDbWipeDataUseCaseImpl_Factory(sqlDriverProvider, authenticatedDelightDatabaseProvider);
  }

  /**
   * Takes ready values, so it can be used where no providers exist; the parameter order matches
   * the constructor of the use case.
   */
  public static DelightDbWipeDataUseCaseImpl newInstance(SqlDriver sqlDriver,
      AuthenticatedDelightDatabase authenticatedDelightDatabase) {
    return new DelightDbWipeDataUseCaseImpl(sqlDriver, authenticatedDelightDatabase);
  }
}
