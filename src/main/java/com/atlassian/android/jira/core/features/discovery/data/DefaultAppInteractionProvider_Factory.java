/*
 * Builds DefaultAppInteractionProvider for Dagger from a single database-client provider. get
 * resolves that provider on every call and passes the value to the constructor through
 * newInstance, which callers that already hold a client can also use.
 */
package com.atlassian.android.jira.core.features.discovery.data;

import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppInteractionProvider_Factory implements Factory<DefaultAppInteractionProvider> {
  private final Provider<DbAppInteractionClient> dbProvider;

  public DefaultAppInteractionProvider_Factory(Provider<DbAppInteractionClient> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DefaultAppInteractionProvider get() {
    // A null client from dbProvider makes the constructor's null check throw here.
    return newInstance(dbProvider.get());
  }

  public static DefaultAppInteractionProvider_Factory create(
      Provider<DbAppInteractionClient> dbProvider) {
    return new DefaultAppInteractionProvider_Factory(dbProvider);
  }

  public static DefaultAppInteractionProvider newInstance(DbAppInteractionClient db) {
    return new DefaultAppInteractionProvider(db);
  }
}
