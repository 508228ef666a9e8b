/*
 * Provides the NotificationActionHelperRetriever by asking the module's no-argument
 * provideNotificationActionHelperRetriever for it; the factory stores only the module.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideNotificationActionHelperRetrieverFactory implements Factory<NotificationActionHelperRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideNotificationActionHelperRetrieverFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public NotificationActionHelperRetriever get() {
    // Routes through the static helper so that instance and static callers share one null check;
    // the module method is invoked anew each time.
    return provideNotificationActionHelperRetriever(module);
  }

  public static UnauthenticatedModule_ProvideNotificationActionHelperRetrieverFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideNotificationActionHelperRetrieverFactory(module);
  }

  public static NotificationActionHelperRetriever provideNotificationActionHelperRetriever(
      UnauthenticatedModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationActionHelperRetriever());
  }
}
