/*
 * Supplies the notification settings local data source: get() resolves the implementation from its
 * provider and passes it through the module's provides method, whose result must not be null. The
 * static create method builds the factory from the module and provider. The static provide method
 * lets callers pass an implementation directly without a provider.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.settings.general.data.local.NotificationSettingsLocalDataSource;
import com.atlassian.android.jira.core.features.settings.general.data.local.NotificationSettingsLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideNotificationSettingsLocalDataSourceFactory implements Factory<NotificationSettingsLocalDataSource> {
  private final AuthenticatedModule module;

  private final Provider<NotificationSettingsLocalDataSourceImpl> implProvider;

  public AuthenticatedModule_ProvideNotificationSettingsLocalDataSourceFactory(
      AuthenticatedModule module,
      Provider<NotificationSettingsLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationSettingsLocalDataSource get() {
    // Each call asks the provider again; no value is kept between calls.
    return provideNotificationSettingsLocalDataSource(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideNotificationSettingsLocalDataSourceFactory create(
      AuthenticatedModule module,
      Provider<NotificationSettingsLocalDataSourceImpl> implProvider) {
    return new AuthenticatedModule_ProvideNotificationSettingsLocalDataSourceFactory(module,
        implProvider);
  }

  public static NotificationSettingsLocalDataSource provideNotificationSettingsLocalDataSource(
      AuthenticatedModule instance, NotificationSettingsLocalDataSourceImpl impl) {
    // A null return from the module raises a NullPointerException here instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsLocalDataSource(impl));
  }
}
