/*
 * Builds a DbPushRegistrationRepositoryImpl for the dependency graph. The queries provider is
 * stored at construction and asked for its value only when get() runs, so each get() call wraps
 * whatever queries the provider returns at that moment.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbPushRegistrationRepositoryImpl_Factory implements Factory<DbPushRegistrationRepositoryImpl> {
  private final Provider<DbPushRegistrationQueries> queriesProvider;

  public DbPushRegistrationRepositoryImpl_Factory(
      Provider<DbPushRegistrationQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public DbPushRegistrationRepositoryImpl get() {
    return newInstance(queriesProvider.get());
  }

  public static DbPushRegistrationRepositoryImpl_Factory create(
      Provider<DbPushRegistrationQueries> queriesProvider) {
    return new DbPushRegistrationRepositoryImpl_Factory(queriesProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold the queries.
   */
  public static DbPushRegistrationRepositoryImpl newInstance(DbPushRegistrationQueries queries) {
    return new DbPushRegistrationRepositoryImpl(queries);
  }
}
