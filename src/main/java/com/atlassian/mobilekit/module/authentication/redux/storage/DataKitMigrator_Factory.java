/*
 * Dagger factory for DataKitMigrator with five providers. On each get, four of them are read at
 * once, while the AuthFile provider is wrapped in DoubleCheck.lazy and passed as a Lazy. The
 * migrator therefore gets an AuthFile only when it first calls get on that Lazy, and that Lazy
 * returns the same instance on later calls. create wires the providers; newInstance builds a
 * migrator from ready values, including a Lazy the caller supplies.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import com.atlassian.mobilekit.idcore.BuildInfo;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DataKitMigrator from its dependencies; a new one on each call.
 */
public final class DataKitMigrator_Factory implements Factory<DataKitMigrator> {
  private final Provider<AuthInternalSettings> authInternalSettingsProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Kept as a Provider, not read in get, because the migrator takes a Lazy of AuthFile.
   */
  private final Provider<AuthFile> authFileLazyProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public DataKitMigrator_Factory(Provider<AuthInternalSettings> authInternalSettingsProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<DataStore> dataStoreProvider, Provider<AuthFile> authFileLazyProvider, Provider<BuildInfo> buildInfoProvider) {
    this.authInternalSettingsProvider = authInternalSettingsProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.authFileLazyProvider = authFileLazyProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public DataKitMigrator get() {
    // A new Lazy is made on each get, so two migrators do not share one AuthFile through it; each
    // builds its own on first use.
    return newInstance(authInternalSettingsProvider.get(), authAnalyticsProvider.get(), dataStoreProvider.get(), DoubleCheck.lazy(authFileLazyProvider), buildInfoProvider.get());
  }

  public static DataKitMigrator_Factory create(Provider<AuthInternalSettings> authInternalSettingsProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<DataStore> dataStoreProvider, Provider<AuthFile> authFileLazyProvider, Provider<BuildInfo> buildInfoProvider) {
    return new DataKitMigrator_Factory(authInternalSettingsProvider, authAnalyticsProvider, dataStoreProvider, authFileLazyProvider, buildInfoProvider);
  }

  /**
   * Takes a Lazy rather than an AuthFile, so building the migrator does not build the file.
   */
  public static DataKitMigrator newInstance(AuthInternalSettings authInternalSettings, AuthAnalytics authAnalytics, DataStore dataStore, Lazy<AuthFile> authFileLazy, BuildInfo buildInfo) {
    return new DataKitMigrator(authInternalSettings, authAnalytics, dataStore, authFileLazy, buildInfo);
  }
}
