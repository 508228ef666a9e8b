/*
 * Builds NotificationSettingsViewModel objects from six providers: the push settings repository,
 * the general notification settings repository, the state-loading use case, the settings tracker,
 * and IO and main rx schedulers. The providers are captured once, and every get() resolves all
 * six. newInstance passes them to the constructor in that fixed order. The two schedulers share
 * the type Scheduler, so only position separates IO from main.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation;

import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepository;
import com.atlassian.android.jira.core.features.settings.push.analytics.NotificationSettingsTracker;
import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepository;
import com.atlassian.android.jira.core.features.settings.push.usecases.LoadNotificationSettingStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<PushSettingsRepository> pushSettingsRepositoryProvider;

  /**
   * This repository comes from the general settings package, unlike the push repository above. The
   * two are passed as separate constructor arguments.
   */
  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<LoadNotificationSettingStateUseCase> loadStateProvider;

  private final Provider<NotificationSettingsTracker> settingsTrackerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<PushSettingsRepository> pushSettingsRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<LoadNotificationSettingStateUseCase> loadStateProvider,
      Provider<NotificationSettingsTracker> settingsTrackerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.pushSettingsRepositoryProvider = pushSettingsRepositoryProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.loadStateProvider = loadStateProvider;
    this.settingsTrackerProvider = settingsTrackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Nothing is cached: each call resolves every provider again and yields a new view model, with
    // the IO scheduler passed before the main one.
    return newInstance(pushSettingsRepositoryProvider.get(), notificationSettingsRepositoryProvider.get(), loadStateProvider.get(), settingsTrackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<PushSettingsRepository> pushSettingsRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<LoadNotificationSettingStateUseCase> loadStateProvider,
      Provider<NotificationSettingsTracker> settingsTrackerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new NotificationSettingsViewModel_Factory(pushSettingsRepositoryProvider, notificationSettingsRepositoryProvider, loadStateProvider, settingsTrackerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Argument order here is the constructor's order. Any change to the constructor signature must
   * be mirrored in this call and in get().
   */
  public static NotificationSettingsViewModel newInstance(PushSettingsRepository repository,
      NotificationSettingsRepository notificationSettingsRepo, LoadNotificationSettingStateUseCase lnssuc,
      NotificationSettingsTracker tracker, Scheduler ioScheduler, Scheduler mainScheduler) {
    return new NotificationSettingsViewModel(repository, notificationSettingsRepo, lnssuc, tracker, ioScheduler, mainScheduler);
  }
}
