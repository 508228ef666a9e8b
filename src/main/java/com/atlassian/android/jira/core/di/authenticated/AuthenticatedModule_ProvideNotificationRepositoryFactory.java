package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Dagger Factory that builds a NotificationRepository through
 * AuthenticatedModule.provideNotificationRepository from three dependencies held as providers. It
 * caches nothing; any scoping comes from whatever wraps this factory.
 */
public final class AuthenticatedModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final AuthenticatedModule module;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<NotificationsClient> notificationsClientProvider;

  private final Provider<JiraUserEventTracker> analyticsTrackingProvider;

  /**
   * Providers are stored unresolved, so nothing is created until get() runs. Parameter order must
   * match create() and the static provide method, because all three pass arguments by position.
   */
  public AuthenticatedModule_ProvideNotificationRepositoryFactory(AuthenticatedModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<JiraUserEventTracker> analyticsTrackingProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.notificationsClientProvider = notificationsClientProvider;
    this.analyticsTrackingProvider = analyticsTrackingProvider;
  }

  /**
   * Every call resolves all three providers, left to right in argument order, and then asks the
   * module for a new repository. If any provider throws, the module method is never reached.
   */
  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, ioSchedulerProvider.get(), notificationsClientProvider.get(), analyticsTrackingProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is looked up here.
   */
  public static AuthenticatedModule_ProvideNotificationRepositoryFactory create(AuthenticatedModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<JiraUserEventTracker> analyticsTrackingProvider) {
    return new AuthenticatedModule_ProvideNotificationRepositoryFactory(module, ioSchedulerProvider, notificationsClientProvider, analyticsTrackingProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the repository without going through
   * providers. A null from the module method becomes a NullPointerException instead of being
   * passed on.
   */
  public static NotificationRepository provideNotificationRepository(AuthenticatedModule instance,
      Scheduler ioScheduler, NotificationsClient notificationsClient,
      JiraUserEventTracker analyticsTracking) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(ioScheduler, notificationsClient, analyticsTracking));
  }
}
