/*
 * Builds NotificationRepositoryImpl objects from an I/O Scheduler, a NotificationsClient, an
 * analytics tracker and a CloudNotificationTransformer. Each get() resolves all four providers and
 * forwards the values to newInstance(), which calls the repository constructor in that order. The
 * constructor and create() only store providers, so building the factory creates none of the four
 * dependencies.
 */
package com.atlassian.android.jira.core.features.notification.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<NotificationsClient> notificationsClientProvider;

  private final Provider<JiraUserEventTracker> analyticsTrackerProvider;

  /**
   * Resolved once per repository. A provider backed by CloudNotificationTransformer_Factory would
   * hand each repository its own new transformer, because that factory's get() never caches.
   */
  private final Provider<CloudNotificationTransformer> transformerProvider;

  public NotificationRepositoryImpl_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<JiraUserEventTracker> analyticsTrackerProvider,
      Provider<CloudNotificationTransformer> transformerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.notificationsClientProvider = notificationsClientProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // All four dependencies are requested on this call, not when the factory is created. Any
    // failure in a provider therefore surfaces here, when the repository is requested.
    return newInstance(ioSchedulerProvider.get(), notificationsClientProvider.get(), analyticsTrackerProvider.get(), transformerProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<JiraUserEventTracker> analyticsTrackerProvider,
      Provider<CloudNotificationTransformer> transformerProvider) {
    return new NotificationRepositoryImpl_Factory(ioSchedulerProvider, notificationsClientProvider, analyticsTrackerProvider, transformerProvider);
  }

  public static NotificationRepositoryImpl newInstance(Scheduler ioScheduler,
      NotificationsClient notificationsClient, JiraUserEventTracker analyticsTracker,
      CloudNotificationTransformer transformer) {
    // Accepts resolved values, so a repository can be built directly without going through
    // providers.
    return new NotificationRepositoryImpl(ioScheduler, notificationsClient, analyticsTracker, transformer);
  }
}
