/*
 * Produces NotificationSettingsLocalDataSourceImpl objects backed by AuthenticatedSharedPrefs. The
 * factory holds only a provider, and get() resolves the prefs at that moment and hands them to
 * newInstance(). Creating the factory never touches storage, and every get() builds a new data
 * source around whatever prefs the provider returns.
 */
package com.atlassian.android.jira.core.features.settings.general.data.local;

import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsLocalDataSourceImpl_Factory implements Factory<NotificationSettingsLocalDataSourceImpl> {
  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  public NotificationSettingsLocalDataSourceImpl_Factory(
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider) {
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
  }

  @Override
  public NotificationSettingsLocalDataSourceImpl get() {
    return newInstance(authenticatedSharedPrefsProvider.get());
  }

  public static NotificationSettingsLocalDataSourceImpl_Factory create(
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider) {
    return new NotificationSettingsLocalDataSourceImpl_Factory(authenticatedSharedPrefsProvider);
  }

  /**
   * Static entry point used both by get() and by callers that already hold the prefs, so there is
   * a single construction path.
   */
  public static NotificationSettingsLocalDataSourceImpl newInstance(
      AuthenticatedSharedPrefs authenticatedSharedPrefs) {
    return new NotificationSettingsLocalDataSourceImpl(authenticatedSharedPrefs);
  }
}
