/*
 * Dagger factory for AuthStateStore, holding providers for analytics, the data store and the data
 * migrator. Each get reads all three providers and passes their values to newInstance, which calls
 * the constructor. create and newInstance are the static entries for callers that hold providers
 * or ready values.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AuthStateStore from its dependencies; a new one on each call.
 */
public final class AuthStateStore_Factory implements Factory<AuthStateStore> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<DataMigrator> dataMigratorProvider;

  public AuthStateStore_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<DataStore> dataStoreProvider, Provider<DataMigrator> dataMigratorProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.dataMigratorProvider = dataMigratorProvider;
  }

  @Override
  public AuthStateStore get() {
    // All three providers are read at every call, so the store gets whatever DataStore and
    // DataMigrator they give at that moment.
    return newInstance(authAnalyticsProvider.get(), dataStoreProvider.get(), dataMigratorProvider.get());
  }

  public static AuthStateStore_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<DataStore> dataStoreProvider, Provider<DataMigrator> dataMigratorProvider) {
    return new AuthStateStore_Factory(authAnalyticsProvider, dataStoreProvider, dataMigratorProvider);
  }

  /**
   * Argument order is the constructor's order; get depends on it.
   */
  public static AuthStateStore newInstance(AuthAnalytics authAnalytics, DataStore dataStore, DataMigrator dataMigrator) {
    return new AuthStateStore(authAnalytics, dataStore, dataMigrator);
  }
}
