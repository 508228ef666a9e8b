/*
 * Builds DoNotDisturbViewModel objects from five providers: the do-not-disturb settings
 * repository, the snooze use case, the tracker, and two rx Scheduler providers. get() resolves all
 * five on each call, and newInstance passes them to the constructor by position. Both schedulers
 * have the type Scheduler, so only argument order tells the IO scheduler from the main one.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation;

import com.atlassian.android.jira.core.features.settings.push.analytics.DonotDisturbTracker;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.android.jira.core.features.settings.push.usecases.SnoozeNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DoNotDisturbViewModel_Factory implements Factory<DoNotDisturbViewModel> {
  private final Provider<DoNotDisturbSettingsRepository> repositoryProvider;

  private final Provider<SnoozeNotificationsUseCase> snoozeNotificationsUseCaseProvider;

  private final Provider<DonotDisturbTracker> dndTrackerProvider;

  /**
   * This has the same type as mainSchedulerProvider. Swapping the two in create or the constructor
   * would still compile, but work would run on the other scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public DoNotDisturbViewModel_Factory(Provider<DoNotDisturbSettingsRepository> repositoryProvider,
      Provider<SnoozeNotificationsUseCase> snoozeNotificationsUseCaseProvider,
      Provider<DonotDisturbTracker> dndTrackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.snoozeNotificationsUseCaseProvider = snoozeNotificationsUseCaseProvider;
    this.dndTrackerProvider = dndTrackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public DoNotDisturbViewModel get() {
    // Every call resolves all providers and returns a new view model. The arguments go in the
    // order repository, use case, tracker, IO scheduler, main scheduler.
    return newInstance(repositoryProvider.get(), snoozeNotificationsUseCaseProvider.get(), dndTrackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static DoNotDisturbViewModel_Factory create(
      Provider<DoNotDisturbSettingsRepository> repositoryProvider,
      Provider<SnoozeNotificationsUseCase> snoozeNotificationsUseCaseProvider,
      Provider<DonotDisturbTracker> dndTrackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new DoNotDisturbViewModel_Factory(repositoryProvider, snoozeNotificationsUseCaseProvider, dndTrackerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Parameter order mirrors the constructor exactly, with ioScheduler before mainScheduler.
   */
  public static DoNotDisturbViewModel newInstance(DoNotDisturbSettingsRepository repository,
      SnoozeNotificationsUseCase snuc, DonotDisturbTracker dndTracker, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new DoNotDisturbViewModel(repository, snuc, dndTracker, ioScheduler, mainScheduler);
  }
}
