/*
 * Exposes DbPushRegistrationQueries taken from a DelightDatabase. get() obtains the database from
 * its provider and passes it to UnauthenticatedModule.provideDbPushRegistrationQueries. The
 * database must be obtained before any queries object exists, so an exception while getting the
 * database comes out of this get() call.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDbPushRegistrationQueriesFactory implements Factory<DbPushRegistrationQueries> {
  private final UnauthenticatedModule module;

  /**
   * This provider is resolved on each get(). The factory stores the provider rather than a
   * database, so constructing the factory does not ask for the database.
   */
  private final Provider<DelightDatabase> delightDatabaseProvider;

  public UnauthenticatedModule_ProvideDbPushRegistrationQueriesFactory(
      UnauthenticatedModule module, Provider<DelightDatabase> delightDatabaseProvider) {
    this.module = module;
    this.delightDatabaseProvider = delightDatabaseProvider;
  }

  @Override
  public DbPushRegistrationQueries get() {
    return provideDbPushRegistrationQueries(module, delightDatabaseProvider.get());
  }

  public static UnauthenticatedModule_ProvideDbPushRegistrationQueriesFactory create(
      UnauthenticatedModule module, Provider<DelightDatabase> delightDatabaseProvider) {
    return new UnauthenticatedModule_ProvideDbPushRegistrationQueriesFactory(module, delightDatabaseProvider);
  }

  public static DbPushRegistrationQueries provideDbPushRegistrationQueries(
      UnauthenticatedModule instance, DelightDatabase delightDatabase) {
    // A null queries object from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPushRegistrationQueries(delightDatabase));
  }
}
