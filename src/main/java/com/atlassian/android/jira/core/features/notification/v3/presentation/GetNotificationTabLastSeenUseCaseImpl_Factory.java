/*
 * Builds GetNotificationTabLastSeenUseCaseImpl instances for dependency injection. The factory
 * holds a provider for the repository, and each get() call resolves that provider and passes the
 * result to newInstance, which runs the constructor.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationTabLastSeenUseCaseImpl_Factory
    implements Factory<GetNotificationTabLastSeenUseCaseImpl> {
  private final Provider<NotificationTabLastSeenRepository> repositoryProvider;

  public GetNotificationTabLastSeenUseCaseImpl_Factory(
      Provider<NotificationTabLastSeenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationTabLastSeenUseCaseImpl get() {
    // The repository is looked up again on every call, so whether callers share one repository
    // depends on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetNotificationTabLastSeenUseCaseImpl_Factory create(
      Provider<NotificationTabLastSeenRepository> repositoryProvider) {
    return new GetNotificationTabLastSeenUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetNotificationTabLastSeenUseCaseImpl newInstance(
      NotificationTabLastSeenRepository repository) {
    return new GetNotificationTabLastSeenUseCaseImpl(repository);
  }
}
