/*
 * Hands a NotificationSmartRepliesUseCaseRetriever to the dependency graph from
 * UnauthenticatedModule. The module method takes no arguments, so the factory holds only the
 * module. get() forwards to the static provide method.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCaseRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideNotificationSmartRepliesUseCaseRetrieverFactory implements Factory<NotificationSmartRepliesUseCaseRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideNotificationSmartRepliesUseCaseRetrieverFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public NotificationSmartRepliesUseCaseRetriever get() {
    // Each call goes back to the module, and no instance is cached here.
    return provideNotificationSmartRepliesUseCaseRetriever(module);
  }

  public static UnauthenticatedModule_ProvideNotificationSmartRepliesUseCaseRetrieverFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideNotificationSmartRepliesUseCaseRetrieverFactory(module);
  }

  public static NotificationSmartRepliesUseCaseRetriever provideNotificationSmartRepliesUseCaseRetriever(
      UnauthenticatedModule instance) {
    // A null from the module makes checkNotNullFromProvides throw instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSmartRepliesUseCaseRetriever());
  }
}
