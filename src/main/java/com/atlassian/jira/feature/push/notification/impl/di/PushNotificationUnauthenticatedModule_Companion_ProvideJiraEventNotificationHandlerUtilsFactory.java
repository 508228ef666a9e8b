/*
 * Supplies the JiraEventNotificationActionHandlerUtils that the companion builds with no inputs.
 * The factory holds no state, so create() hands out one shared instance from InstanceHolder. get()
 * still asks the companion for a value on every call and rejects null.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.jira.feature.push.notification.JiraEventNotificationActionHandlerUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory implements Factory<JiraEventNotificationActionHandlerUtils> {
  @Override
  public JiraEventNotificationActionHandlerUtils get() {
    return provideJiraEventNotificationHandlerUtils();
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JiraEventNotificationActionHandlerUtils provideJiraEventNotificationHandlerUtils() {
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideJiraEventNotificationHandlerUtils());
  }

  /**
   * The holder class is loaded, and INSTANCE made, only when create() first reads it; JVM class
   * initialization keeps that to one instance across threads.
   */
  private static final class InstanceHolder {
    private static final PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory INSTANCE = new PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory();
  }
}
