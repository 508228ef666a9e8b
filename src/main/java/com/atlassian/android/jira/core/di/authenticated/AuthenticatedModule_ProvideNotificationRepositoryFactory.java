package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;
import com.atlassian.jira.feature.inapp.notifications.impl.data.NotificationFiltersLocalDataSource;
import com.atlassian.jira.feature.inapp.notifications.impl.data.NotificationsClientFactory;
import com.atlassian.jira.feature.inapp.notifications.impl.data.local.NotificationsLocalDataSource;
import com.atlassian.jira.feature.inapp.notifications.impl.data.remote.NotificationsRemoteDataSource;
import com.atlassian.jira.feature.push.notification.NotificationsFeatureFlagsConfig;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory that builds a NotificationRepository through
 * AuthenticatedModule.provideNotificationRepository from seven dependencies held as providers. It
 * caches nothing; any scoping comes from whatever wraps this factory.
 */
public final class AuthenticatedModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final AuthenticatedModule module;

  private final Provider<NotificationsClientFactory> notificationsClientFactoryProvider;

  private final Provider<JiraUserEventTracker> analyticsTrackingProvider;

  private final Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider;

  private final Provider<NotificationFiltersLocalDataSource> notificationFiltersLocalDataSourceProvider;

  private final Provider<NotificationsFeatureFlagsConfig> notificationsFeatureFlagsConfigProvider;

  private final Provider<Account> accountProvider;

  private final Provider<NotificationsLocalDataSource> notificationsLocalDataSourceProvider;

  /**
   * Providers are stored unresolved, so nothing is created until get() runs. Parameter order must
   * match create() and the static provide method, because all three pass arguments by position.
   */
  public AuthenticatedModule_ProvideNotificationRepositoryFactory(AuthenticatedModule module,
      Provider<NotificationsClientFactory> notificationsClientFactoryProvider,
      Provider<JiraUserEventTracker> analyticsTrackingProvider,
      Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider,
      Provider<NotificationFiltersLocalDataSource> notificationFiltersLocalDataSourceProvider,
      Provider<NotificationsFeatureFlagsConfig> notificationsFeatureFlagsConfigProvider,
      Provider<Account> accountProvider,
      Provider<NotificationsLocalDataSource> notificationsLocalDataSourceProvider) {
    this.module = module;
    this.notificationsClientFactoryProvider = notificationsClientFactoryProvider;
    this.analyticsTrackingProvider = analyticsTrackingProvider;
    this.notificationsRemoteDataSourceProvider = notificationsRemoteDataSourceProvider;
    this.notificationFiltersLocalDataSourceProvider = notificationFiltersLocalDataSourceProvider;
    this.notificationsFeatureFlagsConfigProvider = notificationsFeatureFlagsConfigProvider;
    this.accountProvider = accountProvider;
    this.notificationsLocalDataSourceProvider = notificationsLocalDataSourceProvider;
  }

  /**
   * Every call resolves all seven providers, left to right in argument order, and then asks the
   * module for a new repository. If any provider throws, the module method is never reached.
   */
  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, notificationsClientFactoryProvider.get(), analyticsTrackingProvider.get(), notificationsRemoteDataSourceProvider.get(), notificationFiltersLocalDataSourceProvider.get(), notificationsFeatureFlagsConfigProvider.get(), accountProvider.get(), notificationsLocalDataSourceProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is looked up here.
   */
  public static AuthenticatedModule_ProvideNotificationRepositoryFactory create(AuthenticatedModule module,
      Provider<NotificationsClientFactory> notificationsClientFactoryProvider,
      Provider<JiraUserEventTracker> analyticsTrackingProvider,
      Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider,
      Provider<NotificationFiltersLocalDataSource> notificationFiltersLocalDataSourceProvider,
      Provider<NotificationsFeatureFlagsConfig> notificationsFeatureFlagsConfigProvider,
      Provider<Account> accountProvider,
      Provider<NotificationsLocalDataSource> notificationsLocalDataSourceProvider) {
    return new AuthenticatedModule_ProvideNotificationRepositoryFactory(module, notificationsClientFactoryProvider, analyticsTrackingProvider, notificationsRemoteDataSourceProvider, notificationFiltersLocalDataSourceProvider, notificationsFeatureFlagsConfigProvider, accountProvider, notificationsLocalDataSourceProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the repository without going through
   * providers. A null from the module method becomes a NullPointerException instead of being
   * passed on.
   */
  public static NotificationRepository provideNotificationRepository(AuthenticatedModule instance,
      NotificationsClientFactory notificationsClientFactory,
      JiraUserEventTracker analyticsTracking, NotificationsRemoteDataSource notificationsRemoteDataSource,
      NotificationFiltersLocalDataSource notificationFiltersLocalDataSource,
      NotificationsFeatureFlagsConfig notificationsFeatureFlagsConfig, Account account,
      NotificationsLocalDataSource notificationsLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(notificationsClientFactory, analyticsTracking, notificationsRemoteDataSource, notificationFiltersLocalDataSource, notificationsFeatureFlagsConfig, account, notificationsLocalDataSource));
  }
}
