/*
 * Supplies a MessageHandler for PushMessage values by passing six dependencies to the module's
 * provideJiraPushMessageHandler method: the Context, the notification manager, push registrations,
 * the event tracker, the do-not-disturb settings repository and a date-time provider. Construction
 * only stores the module and the providers. Each get() call resolves every provider in parameter
 * order and passes the results through the static helper, which throws if the module returns null.
 * The do-not-disturb repository this handler takes is the interface type, and the settings
 * repository factory is the one that supplies that type.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideJiraPushMessageHandlerFactory implements Factory<MessageHandler<PushMessage>> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  /**
   * NotificationManagerCompat is the AndroidX wrapper for posting and cancelling notifications.
   * Here it arrives through injection, not from a lookup inside the handler.
   */
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<PushRegistrations> pushRegistrationsProvider;

  private final Provider<JiraV3EventTracker> jiraEventTrackerProvider;

  /**
   * The handler receives this dependency as the DoNotDisturbSettingsRepository interface, not as
   * the implementation class, so it is bound through the interface binding.
   */
  private final Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider;

  /**
   * Unlike the other fields, this one has no "Provider" suffix in its name, yet it still holds a
   * Provider<DateTimeProvider>. The value reaches the module only through dateTimeProvider.get().
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public UnauthenticatedModule_ProvideJiraPushMessageHandlerFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PushRegistrations> pushRegistrationsProvider,
      Provider<JiraV3EventTracker> jiraEventTrackerProvider,
      Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushRegistrationsProvider = pushRegistrationsProvider;
    this.jiraEventTrackerProvider = jiraEventTrackerProvider;
    this.doNotDisturbSettingsRepositoryProvider = doNotDisturbSettingsRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public MessageHandler<PushMessage> get() {
    // Java evaluates these arguments left to right, so the providers are called in this order:
    // context, notification manager, registrations, tracker, do-not-disturb repository, then
    // date-time provider. Resolving the repository here pulls in its implementation chain on every
    // call.
    return provideJiraPushMessageHandler(module, contextProvider.get(), notificationManagerProvider.get(), pushRegistrationsProvider.get(), jiraEventTrackerProvider.get(), doNotDisturbSettingsRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static UnauthenticatedModule_ProvideJiraPushMessageHandlerFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PushRegistrations> pushRegistrationsProvider,
      Provider<JiraV3EventTracker> jiraEventTrackerProvider,
      Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    // The argument order must match the constructor's parameter list. Every parameter has a
    // different type, so a misordered call fails to compile rather than passing the wrong values.
    return new UnauthenticatedModule_ProvideJiraPushMessageHandlerFactory(module, contextProvider, notificationManagerProvider, pushRegistrationsProvider, jiraEventTrackerProvider, doNotDisturbSettingsRepositoryProvider, dateTimeProvider);
  }

  public static MessageHandler<PushMessage> provideJiraPushMessageHandler(
      UnauthenticatedModule instance, Context context,
      NotificationManagerCompat notificationManager, PushRegistrations pushRegistrations,
      JiraV3EventTracker jiraEventTracker,
      DoNotDisturbSettingsRepository doNotDisturbSettingsRepository,
      DateTimeProvider dateTimeProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so every
    // get() call either yields a handler or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraPushMessageHandler(context, notificationManager, pushRegistrations, jiraEventTracker, doNotDisturbSettingsRepository, dateTimeProvider));
  }
}
