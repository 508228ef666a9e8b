/*
 * Supplies the comment notification handler, a MessageHandler for Intent that the companion
 * assembles from eight dependencies: the account repository, two Schedulers, the notification
 * manager, a Context, a user event tracker retriever, the deep link activity provider and a
 * comment helper retriever. The constructor stores one provider for each. get() reads all eight at
 * call time and hands them, in a fixed order, to the static method, which forwards them to the
 * companion and rejects a null result. Nothing is cached, so every get() builds a new handler.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationManagerCompat;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivityProvider;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelperRetriever;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The static provideNotificationCommentHandler needs no factory instance, so it can be called with
 * plain values instead of providers.
 */
public final class PushNotificationUnauthenticatedModule_Companion_ProvideNotificationCommentHandlerFactory implements Factory<MessageHandler<Intent>> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share one type, so the compiler cannot tell them
   * apart. Their positions in the constructor, in create() and in both calls to the static method
   * must stay matched, or the handler silently gets its two schedulers swapped.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<JiraUserEventTrackerRetriever> jiraUserEventTrackerRetrieverProvider;

  /**
   * The doubled name marks a Provider of DeepLinkDispatchActivityProvider; its get() yields the
   * DeepLinkDispatchActivityProvider itself.
   */
  private final Provider<DeepLinkDispatchActivityProvider> deepLinkDispatchActivityProviderProvider;

  private final Provider<NotificationCommentHelperRetriever> notificationCommentHelperRetrieverProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideNotificationCommentHandlerFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<Context> contextProvider, Provider<JiraUserEventTrackerRetriever> jiraUserEventTrackerRetrieverProvider, Provider<DeepLinkDispatchActivityProvider> deepLinkDispatchActivityProviderProvider, Provider<NotificationCommentHelperRetriever> notificationCommentHelperRetrieverProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.contextProvider = contextProvider;
    this.jiraUserEventTrackerRetrieverProvider = jiraUserEventTrackerRetrieverProvider;
    this.deepLinkDispatchActivityProviderProvider = deepLinkDispatchActivityProviderProvider;
    this.notificationCommentHelperRetrieverProvider = notificationCommentHelperRetrieverProvider;
  }

  @Override
  public MessageHandler<Intent> get() {
    // The eight get() calls run left to right, so a provider that throws stops the later ones from
    // being asked.
    return provideNotificationCommentHandler(accountRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), notificationManagerProvider.get(), contextProvider.get(), jiraUserEventTrackerRetrieverProvider.get(), deepLinkDispatchActivityProviderProvider.get(), notificationCommentHelperRetrieverProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideNotificationCommentHandlerFactory create(Provider<AccountRepository> accountRepositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<Context> contextProvider, Provider<JiraUserEventTrackerRetriever> jiraUserEventTrackerRetrieverProvider, Provider<DeepLinkDispatchActivityProvider> deepLinkDispatchActivityProviderProvider, Provider<NotificationCommentHelperRetriever> notificationCommentHelperRetrieverProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideNotificationCommentHandlerFactory(accountRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, notificationManagerProvider, contextProvider, jiraUserEventTrackerRetrieverProvider, deepLinkDispatchActivityProviderProvider, notificationCommentHelperRetrieverProvider);
  }

  public static MessageHandler<Intent> provideNotificationCommentHandler(AccountRepository accountRepository, Scheduler ioScheduler, Scheduler mainScheduler, NotificationManagerCompat notificationManager, Context context, JiraUserEventTrackerRetriever jiraUserEventTrackerRetriever, DeepLinkDispatchActivityProvider deepLinkDispatchActivityProvider, NotificationCommentHelperRetriever notificationCommentHelperRetriever) {
    // checkNotNullFromProvides throws NullPointerException if the companion hands back null.
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideNotificationCommentHandler(accountRepository, ioScheduler, mainScheduler, notificationManager, context, jiraUserEventTrackerRetriever, deepLinkDispatchActivityProvider, notificationCommentHelperRetriever));
  }
}
