/*
 * Supplies AppInteractionDaoImpl to Dagger by wrapping a DbAppInteractionQueries object taken from
 * its provider.
 */
package com.atlassian.android.jira.core.features.discovery.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInteractionDaoImpl_Factory implements Factory<AppInteractionDaoImpl> {
  private final Provider<DbAppInteractionQueries> queriesProvider;

  public AppInteractionDaoImpl_Factory(Provider<DbAppInteractionQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public AppInteractionDaoImpl get() {
    return newInstance(queriesProvider.get());
  }

  public static AppInteractionDaoImpl_Factory create(
      Provider<DbAppInteractionQueries> queriesProvider) {
    return new AppInteractionDaoImpl_Factory(queriesProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a queries object;
   * each call constructs a new DAO.
   */
  public static AppInteractionDaoImpl newInstance(DbAppInteractionQueries queries) {
    return new AppInteractionDaoImpl(queries);
  }
}
