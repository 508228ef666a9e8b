/*
 * Supplies a MessageHandler for Intent messages by passing a Context, an event tracker and the
 * main scheduler to the module's provideJiraEventNotificationHandler method. The constructor and
 * create() only store the module and three providers. Each get() call resolves all three in order
 * and hands them to the static helper, which rejects a null handler. The generic type
 * MessageHandler<Intent> is what separates this binding from the push message handler, which is
 * bound as MessageHandler<PushMessage>.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;
import android.content.Intent;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class UnauthenticatedModule_ProvideJiraEventNotificationHandlerFactory implements Factory<MessageHandler<Intent>> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<JiraV3EventTracker> jiraEventTrackerProvider;

  /**
   * Only the main scheduler is taken here, with no IO scheduler, so the module receives a single
   * Scheduler argument in the last position.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public UnauthenticatedModule_ProvideJiraEventNotificationHandlerFactory(
      UnauthenticatedModule module, Provider<Context> contextProvider,
      Provider<JiraV3EventTracker> jiraEventTrackerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.jiraEventTrackerProvider = jiraEventTrackerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public MessageHandler<Intent> get() {
    // The providers are called left to right: context, tracker, then scheduler. If any of them
    // throws, the module method is never reached.
    return provideJiraEventNotificationHandler(module, contextProvider.get(), jiraEventTrackerProvider.get(), mainSchedulerProvider.get());
  }

  public static UnauthenticatedModule_ProvideJiraEventNotificationHandlerFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider,
      Provider<JiraV3EventTracker> jiraEventTrackerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new UnauthenticatedModule_ProvideJiraEventNotificationHandlerFactory(module, contextProvider, jiraEventTrackerProvider, mainSchedulerProvider);
  }

  /**
   * This public static form lets code that already holds the three values build the handler
   * without any providers.
   */
  public static MessageHandler<Intent> provideJiraEventNotificationHandler(
      UnauthenticatedModule instance, Context context, JiraV3EventTracker jiraEventTracker,
      Scheduler mainScheduler) {
    // A null handler from the module causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraEventNotificationHandler(context, jiraEventTracker, mainScheduler));
  }
}
