/*
 * Creates PermissionDao objects for Dagger, each wrapping the DbPermissionsQueries value obtained
 * from the stored provider at the moment get() is called.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionDao_Factory implements Factory<PermissionDao> {
  private final Provider<DbPermissionsQueries> queriesProvider;

  public PermissionDao_Factory(Provider<DbPermissionsQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public PermissionDao get() {
    // A fresh DAO is built on each call, so whether callers share one depends on the scope under
    // which this factory is used.
    return newInstance(queriesProvider.get());
  }

  public static PermissionDao_Factory create(Provider<DbPermissionsQueries> queriesProvider) {
    return new PermissionDao_Factory(queriesProvider);
  }

  public static PermissionDao newInstance(DbPermissionsQueries queries) {
    return new PermissionDao(queries);
  }
}
