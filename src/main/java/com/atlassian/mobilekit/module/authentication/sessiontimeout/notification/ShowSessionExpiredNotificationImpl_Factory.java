/*
 * Builds ShowSessionExpiredNotificationImpl objects for Dagger. The five providers are kept from
 * construction; each get() call pulls one value from every provider, in the order auth config,
 * context, notification service, notification-id repository, analytics, and passes them to
 * newInstance, which calls the constructor in that same order. This factory caches nothing, so
 * each get() creates a new object.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import android.content.Context;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSessionExpiredNotificationImpl_Factory implements Factory<ShowSessionExpiredNotificationImpl> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AtlassianNotificationService> notificationServiceProvider;

  private final Provider<NotificationIdRepository> notificationIdRepositoryProvider;

  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  public ShowSessionExpiredNotificationImpl_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider) {
    this.authConfigProvider = authConfigProvider;
    this.contextProvider = contextProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationIdRepositoryProvider = notificationIdRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowSessionExpiredNotificationImpl get() {
    // If one provider throws, the ones after it are not asked and no object is built.
    return newInstance(authConfigProvider.get(), contextProvider.get(), notificationServiceProvider.get(), notificationIdRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * create mirrors the constructor argument for argument and requests no values.
   */
  public static ShowSessionExpiredNotificationImpl_Factory create(
      Provider<AuthConfig> authConfigProvider, Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider) {
    return new ShowSessionExpiredNotificationImpl_Factory(authConfigProvider, contextProvider, notificationServiceProvider, notificationIdRepositoryProvider, analyticsProvider);
  }

  /**
   * newInstance takes finished values rather than providers, so code that already holds them can
   * build the object without a factory; it adds no checks of its own.
   */
  public static ShowSessionExpiredNotificationImpl newInstance(AuthConfig authConfig,
      Context context, AtlassianNotificationService notificationService,
      NotificationIdRepository notificationIdRepository, SessionTimeoutAnalytics analytics) {
    return new ShowSessionExpiredNotificationImpl(authConfig, context, notificationService, notificationIdRepository, analytics);
  }
}
