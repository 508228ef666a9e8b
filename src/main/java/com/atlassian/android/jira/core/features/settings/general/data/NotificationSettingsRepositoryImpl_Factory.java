/*
 * Builds NotificationSettingsRepositoryImpl objects for the dependency graph from a provider of
 * NotificationSettingsLocalDataSource. The provider is stored when the factory is created and is
 * only asked for a data source when get() runs. Each get() call therefore yields a new repository,
 * built through newInstance().
 */
package com.atlassian.android.jira.core.features.settings.general.data;

import com.atlassian.android.jira.core.features.settings.general.data.local.NotificationSettingsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepositoryImpl_Factory implements Factory<NotificationSettingsRepositoryImpl> {
  /**
   * Kept as a Provider so that no data source is created until get() is called.
   */
  private final Provider<NotificationSettingsLocalDataSource> dataSourceProvider;

  public NotificationSettingsRepositoryImpl_Factory(
      Provider<NotificationSettingsLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NotificationSettingsRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static NotificationSettingsRepositoryImpl_Factory create(
      Provider<NotificationSettingsLocalDataSource> dataSourceProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(dataSourceProvider);
  }

  public static NotificationSettingsRepositoryImpl newInstance(
      NotificationSettingsLocalDataSource dataSource) {
    return new NotificationSettingsRepositoryImpl(dataSource);
  }
}
