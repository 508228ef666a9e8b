/*
 * Supplies SnoozeNotificationsUseCase to Dagger from three providers: a do-not-disturb settings
 * repository, a do-not-disturb notification scheduler and a date-time source. get() resolves all
 * three on every call and hands them to newInstance(), the one place the use case constructor
 * runs. create() only wraps the providers. Because newInstance() always calls the constructor,
 * each get() yields a new use case object even when the providers return shared dependencies.
 */
package com.atlassian.android.jira.core.features.settings.push.usecases;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationScheduler;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnoozeNotificationsUseCase_Factory implements Factory<SnoozeNotificationsUseCase> {
  private final Provider<DoNotDisturbSettingsRepository> repositoryProvider;

  private final Provider<DoNotDisturbNotificationScheduler> schedulerProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public SnoozeNotificationsUseCase_Factory(
      Provider<DoNotDisturbSettingsRepository> repositoryProvider,
      Provider<DoNotDisturbNotificationScheduler> schedulerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public SnoozeNotificationsUseCase get() {
    // Arguments must stay in the order newInstance and the use case constructor expect:
    // repository, scheduler, then time source.
    return newInstance(repositoryProvider.get(), schedulerProvider.get(), dateTimeProvider.get());
  }

  public static SnoozeNotificationsUseCase_Factory create(
      Provider<DoNotDisturbSettingsRepository> repositoryProvider,
      Provider<DoNotDisturbNotificationScheduler> schedulerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new SnoozeNotificationsUseCase_Factory(repositoryProvider, schedulerProvider, dateTimeProvider);
  }

  public static SnoozeNotificationsUseCase newInstance(
      DoNotDisturbSettingsRepository repository,
      DoNotDisturbNotificationScheduler scheduler, DateTimeProvider dateTimeProvider) {
    return new SnoozeNotificationsUseCase(repository, scheduler, dateTimeProvider);
  }
}
