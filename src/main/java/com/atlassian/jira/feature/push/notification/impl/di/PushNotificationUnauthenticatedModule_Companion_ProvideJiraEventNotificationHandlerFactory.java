/*
 * Supplies a MessageHandler for Intent, the event notification handler, which the companion builds
 * from a Context, an event tracker and a Scheduler. The constructor stores the three providers.
 * Each get() reads them anew and hands the values, in that order, to the static method. That
 * method forwards them to the companion and rejects a null result.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import android.content.Context;
import android.content.Intent;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerFactory implements Factory<MessageHandler<Intent>> {
  private final Provider<Context> contextProvider;

  private final Provider<JiraV3EventTracker> analyticsProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerFactory(Provider<Context> contextProvider, Provider<JiraV3EventTracker> analyticsProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public MessageHandler<Intent> get() {
    // Nothing is kept between calls: every get() asks each provider again and builds a new handler
    // through the companion.
    return provideJiraEventNotificationHandler(contextProvider.get(), analyticsProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Each call returns a new factory, unlike the dependency-free factories in this package, which
   * share one instance.
   */
  public static PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerFactory create(Provider<Context> contextProvider, Provider<JiraV3EventTracker> analyticsProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerFactory(contextProvider, analyticsProvider, mainSchedulerProvider);
  }

  public static MessageHandler<Intent> provideJiraEventNotificationHandler(Context context, JiraV3EventTracker analytics, Scheduler mainScheduler) {
    // A null from the companion makes checkNotNullFromProvides throw NullPointerException here
    // rather than at the handler's later use.
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideJiraEventNotificationHandler(context, analytics, mainScheduler));
  }
}
