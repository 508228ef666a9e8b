/*
 * Supplies DoNotDisturbNotificationWorker.Factory instances to the dependency graph. The five
 * providers are stored when this class is built and are resolved only when get() runs. get() then
 * passes the five values, in a fixed order, to newInstance, which calls the Factory's constructor.
 * create wraps the providers in a new instance of this class. newInstance lets code that already
 * holds the five dependencies build a Factory directly, without providers.
 */
package com.atlassian.jira.feature.settings.impl.notifications.data;

import androidx.core.app.NotificationManagerCompat;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationWorker;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.jira.feature.push.notification.JiraEventNotificationActionHandlerUtils;
import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider;
import com.atlassian.jira.infrastructure.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoNotDisturbNotificationWorker_Factory_Factory implements Factory<DoNotDisturbNotificationWorker.Factory> {
  /**
   * Each field is a lazy source. Nothing is resolved at construction, so building this class does
   * not touch the repository, the account repository, the notification manager or the intent
   * helpers.
   */
  private final Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<JiraEventNotificationActionHandlerUtils> jiraEventNotificationActionHandlerUtilsProvider;

  private final Provider<OpenActionIntentProvider> openActionIntentProviderProvider;

  /**
   * The parameters come in the same order in which newInstance and the Factory constructor take
   * their values, and get() depends on that order when it forwards them.
   */
  public DoNotDisturbNotificationWorker_Factory_Factory(Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<JiraEventNotificationActionHandlerUtils> jiraEventNotificationActionHandlerUtilsProvider, Provider<OpenActionIntentProvider> openActionIntentProviderProvider) {
    this.doNotDisturbSettingsRepositoryProvider = doNotDisturbSettingsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.jiraEventNotificationActionHandlerUtilsProvider = jiraEventNotificationActionHandlerUtilsProvider;
    this.openActionIntentProviderProvider = openActionIntentProviderProvider;
  }

  @Override
  public DoNotDisturbNotificationWorker.Factory get() {
    // Every get() calls all five providers from left to right and builds a new Factory object.
    // Whether the repository or notification manager is shared between calls depends only on how
    // their providers are bound.
    return newInstance(doNotDisturbSettingsRepositoryProvider.get(), accountRepositoryProvider.get(), notificationManagerProvider.get(), jiraEventNotificationActionHandlerUtilsProvider.get(), openActionIntentProviderProvider.get());
  }

  /**
   * This is a static counterpart of the constructor with no caching, so each call returns a
   * separate instance that holds the same provider references.
   */
  public static DoNotDisturbNotificationWorker_Factory_Factory create(Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<JiraEventNotificationActionHandlerUtils> jiraEventNotificationActionHandlerUtilsProvider, Provider<OpenActionIntentProvider> openActionIntentProviderProvider) {
    return new DoNotDisturbNotificationWorker_Factory_Factory(doNotDisturbSettingsRepositoryProvider, accountRepositoryProvider, notificationManagerProvider, jiraEventNotificationActionHandlerUtilsProvider, openActionIntentProviderProvider);
  }

  /**
   * The argument order matches the constructor of DoNotDisturbNotificationWorker.Factory. If that
   * constructor is reordered or gains a dependency, this method, get() and the fields must change
   * with it.
   */
  public static DoNotDisturbNotificationWorker.Factory newInstance(DoNotDisturbSettingsRepository doNotDisturbSettingsRepository, AccountRepository accountRepository, NotificationManagerCompat notificationManager, JiraEventNotificationActionHandlerUtils jiraEventNotificationActionHandlerUtils, OpenActionIntentProvider openActionIntentProvider) {
    return new DoNotDisturbNotificationWorker.Factory(doNotDisturbSettingsRepository, accountRepository, notificationManager, jiraEventNotificationActionHandlerUtils, openActionIntentProvider);
  }
}
