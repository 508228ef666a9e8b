/*
 * Supplies the notification settings repository by passing the implementation from its provider to
 * the module, which returns it under the repository interface type. Both fields are set once in
 * the constructor and never change, so one factory keeps calling the same module instance.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepository;
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideNotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final AuthenticatedModule module;

  private final Provider<NotificationSettingsRepositoryImpl> implProvider;

  public AuthenticatedModule_ProvideNotificationSettingsRepositoryFactory(
      AuthenticatedModule module,
      Provider<NotificationSettingsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // get() does no caching of its own; whether callers share one repository depends on how the
    // implementation provider and module are scoped.
    return provideNotificationSettingsRepository(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideNotificationSettingsRepositoryFactory create(
      AuthenticatedModule module,
      Provider<NotificationSettingsRepositoryImpl> implProvider) {
    return new AuthenticatedModule_ProvideNotificationSettingsRepositoryFactory(module,
        implProvider);
  }

  public static NotificationSettingsRepository provideNotificationSettingsRepository(
      AuthenticatedModule instance, NotificationSettingsRepositoryImpl impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsRepository(impl));
  }
}
