/*
 * Builds ShowSessionTimeoutNotificationImpl objects from four providers held since construction.
 * Each get() asks every provider for one value, context first and analytics last, and passes them
 * to newInstance, which calls the constructor in that same order; nothing is cached, so each get()
 * yields a new object. Unlike the expired-notification factory, no AuthConfig is taken.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import android.content.Context;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSessionTimeoutNotificationImpl_Factory implements Factory<ShowSessionTimeoutNotificationImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AtlassianNotificationService> notificationServiceProvider;

  private final Provider<NotificationIdRepository> notificationIdRepositoryProvider;

  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  /**
   * Storing providers rather than values defers requesting the context, service, repository and
   * analytics until get() is called.
   */
  public ShowSessionTimeoutNotificationImpl_Factory(Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationIdRepositoryProvider = notificationIdRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowSessionTimeoutNotificationImpl get() {
    // The providers are asked left to right; a throw from one stops the rest and no object is
    // created.
    return newInstance(contextProvider.get(), notificationServiceProvider.get(), notificationIdRepositoryProvider.get(), analyticsProvider.get());
  }

  public static ShowSessionTimeoutNotificationImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider) {
    return new ShowSessionTimeoutNotificationImpl_Factory(contextProvider, notificationServiceProvider, notificationIdRepositoryProvider, analyticsProvider);
  }

  /**
   * Usable without a factory when the four values are already at hand; it only forwards them to
   * the constructor.
   */
  public static ShowSessionTimeoutNotificationImpl newInstance(Context context,
      AtlassianNotificationService notificationService,
      NotificationIdRepository notificationIdRepository, SessionTimeoutAnalytics analytics) {
    return new ShowSessionTimeoutNotificationImpl(context, notificationService, notificationIdRepository, analytics);
  }
}
