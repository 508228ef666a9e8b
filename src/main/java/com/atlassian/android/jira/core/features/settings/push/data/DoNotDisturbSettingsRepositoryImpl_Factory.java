/*
 * Builds DoNotDisturbSettingsRepositoryImpl for Dagger. The factory keeps the provider of the
 * local data source. Each get() asks the provider for a data source and builds a new repository
 * through newInstance. This class does not cache; sharing comes from the scoped binding of the
 * repository interface.
 */
package com.atlassian.android.jira.core.features.settings.push.data;

import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoNotDisturbSettingsRepositoryImpl_Factory implements Factory<DoNotDisturbSettingsRepositoryImpl> {
  private final Provider<DoNotDisturbSettingsLocalDataSource> dataSourceProvider;

  public DoNotDisturbSettingsRepositoryImpl_Factory(
      Provider<DoNotDisturbSettingsLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DoNotDisturbSettingsRepositoryImpl get() {
    // A new repository is built on every call.
    return newInstance(dataSourceProvider.get());
  }

  public static DoNotDisturbSettingsRepositoryImpl_Factory create(
      Provider<DoNotDisturbSettingsLocalDataSource> dataSourceProvider) {
    return new DoNotDisturbSettingsRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Builds a repository from a data source the caller already has, with no provider involved.
   */
  public static DoNotDisturbSettingsRepositoryImpl newInstance(DoNotDisturbSettingsLocalDataSource dataSource) {
    return new DoNotDisturbSettingsRepositoryImpl(dataSource);
  }
}
