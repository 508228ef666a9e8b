/*
 * Hands a NotificationCommentHelperRetriever to the dependency graph by calling the module's
 * provideOpsNotificationCommentHelperRetriever. Because that method takes no inputs, get() just
 * passes the stored module to the static provide method.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelperRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideOpsNotificationCommentHelperRetrieverFactory implements Factory<NotificationCommentHelperRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideOpsNotificationCommentHelperRetrieverFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public NotificationCommentHelperRetriever get() {
    // Each call reaches the module again, and no result is held here.
    return provideOpsNotificationCommentHelperRetriever(module);
  }

  public static UnauthenticatedModule_ProvideOpsNotificationCommentHelperRetrieverFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideOpsNotificationCommentHelperRetrieverFactory(module);
  }

  public static NotificationCommentHelperRetriever provideOpsNotificationCommentHelperRetriever(
      UnauthenticatedModule instance) {
    // The bound type is NotificationCommentHelperRetriever, and a null from the module makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideOpsNotificationCommentHelperRetriever());
  }
}
