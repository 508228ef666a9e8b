/*
 * Builds SaveNotificationTabLastSeenUseCaseImpl from a NotificationTabLastSeenRepository. get()
 * resolves the single repository provider each time and hands the result to newInstance, which
 * calls the constructor directly.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveNotificationTabLastSeenUseCaseImpl_Factory implements Factory<SaveNotificationTabLastSeenUseCaseImpl> {
  private final Provider<NotificationTabLastSeenRepository> notificationTabLastSeenRepositoryProvider;

  public SaveNotificationTabLastSeenUseCaseImpl_Factory(
      Provider<NotificationTabLastSeenRepository> notificationTabLastSeenRepositoryProvider) {
    // Holds the provider, not the repository, so the repository is resolved only when get() runs.
    this.notificationTabLastSeenRepositoryProvider = notificationTabLastSeenRepositoryProvider;
  }

  @Override
  public SaveNotificationTabLastSeenUseCaseImpl get() {
    // A new use case object is built on every call, sharing a repository only if the provider
    // returns the same one.
    return newInstance(notificationTabLastSeenRepositoryProvider.get());
  }

  public static SaveNotificationTabLastSeenUseCaseImpl_Factory create(
      Provider<NotificationTabLastSeenRepository> notificationTabLastSeenRepositoryProvider) {
    return new SaveNotificationTabLastSeenUseCaseImpl_Factory(notificationTabLastSeenRepositoryProvider);
  }

  public static SaveNotificationTabLastSeenUseCaseImpl newInstance(
      NotificationTabLastSeenRepository notificationTabLastSeenRepository) {
    return new SaveNotificationTabLastSeenUseCaseImpl(notificationTabLastSeenRepository);
  }
}
