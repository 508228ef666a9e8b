/*
 * get() resolves AppPrefs from its provider on each call and passes it to newInstance. newInstance
 * builds a new DoNotDisturbSettingsLocalDataSourceImpl and returns it under the interface type.
 */
package com.atlassian.jira.feature.settings.impl.push.data.local;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSource;
import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSourceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The do-not-disturb settings kept in the app's preferences, built as their local data source
 * implementation.
 */
public final class DoNotDisturbSettingsLocalDataSource_Factory implements Factory<DoNotDisturbSettingsLocalDataSource> {
  private final Provider<AppPrefs> preferencesProvider;

  public DoNotDisturbSettingsLocalDataSource_Factory(Provider<AppPrefs> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DoNotDisturbSettingsLocalDataSource get() {
    return newInstance(preferencesProvider.get());
  }

  public static DoNotDisturbSettingsLocalDataSource_Factory create(Provider<AppPrefs> preferencesProvider) {
    return new DoNotDisturbSettingsLocalDataSource_Factory(preferencesProvider);
  }

  public static DoNotDisturbSettingsLocalDataSource newInstance(AppPrefs preferences) {
    // Callers of this factory see only the DoNotDisturbSettingsLocalDataSource type, so this line
    // alone decides which concrete class backs it.
    return new DoNotDisturbSettingsLocalDataSourceImpl(preferences);
  }
}
