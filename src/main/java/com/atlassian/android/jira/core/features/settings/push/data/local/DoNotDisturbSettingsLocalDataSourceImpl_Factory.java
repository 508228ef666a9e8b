/*
 * Builds DoNotDisturbSettingsLocalDataSourceImpl objects for Dagger from an AppPrefs provider kept
 * since construction. Each get() asks that provider for its AppPrefs and passes it to newInstance,
 * so whether instances share one AppPrefs depends on how the provider is scoped.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoNotDisturbSettingsLocalDataSourceImpl_Factory implements Factory<DoNotDisturbSettingsLocalDataSourceImpl> {
  private final Provider<AppPrefs> preferencesProvider;

  public DoNotDisturbSettingsLocalDataSourceImpl_Factory(Provider<AppPrefs> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DoNotDisturbSettingsLocalDataSourceImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static DoNotDisturbSettingsLocalDataSourceImpl_Factory create(
      Provider<AppPrefs> preferencesProvider) {
    return new DoNotDisturbSettingsLocalDataSourceImpl_Factory(preferencesProvider);
  }

  /**
   * Lets a caller build an instance from an AppPrefs it already holds, without going through the
   * provider.
   */
  public static DoNotDisturbSettingsLocalDataSourceImpl newInstance(AppPrefs preferences) {
    return new DoNotDisturbSettingsLocalDataSourceImpl(preferences);
  }
}
