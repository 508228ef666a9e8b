/*
 * Supplies an IssueActionHandler that AuthenticatedModule.provideIssueActionHandler builds from a
 * NotificationRepository. get() resolves the repository from its Provider and hands it, with the
 * stored module, to the static provideIssueActionHandler, which throws if the module returns null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideIssueActionHandlerFactory implements Factory<com.atlassian.android.jira.core.common.internal.issue.IssueActionHandler> {
  private final AuthenticatedModule module;
  /**
   * The repository is the only dependency; it is resolved lazily, so the factory can exist before
   * the repository is created.
   */
  private final Provider<com.atlassian.android.jira.core.features.notification.data.NotificationRepository> notificationRepositoryProvider;

  public AuthenticatedModule_ProvideIssueActionHandlerFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.notification.data.NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.internal.issue.IssueActionHandler get() {
    // Each call resolves the repository and asks the module for a handler again.
    return provideIssueActionHandler(module, notificationRepositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideIssueActionHandlerFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.notification.data.NotificationRepository> notificationRepositoryProvider) {
    return new AuthenticatedModule_ProvideIssueActionHandlerFactory(module, notificationRepositoryProvider);
  }

  public static com.atlassian.android.jira.core.common.internal.issue.IssueActionHandler provideIssueActionHandler(AuthenticatedModule instance, com.atlassian.android.jira.core.features.notification.data.NotificationRepository notificationRepository) {
    // A null handler becomes a NullPointerException thrown from this line.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueActionHandler(notificationRepository));
  }
}
