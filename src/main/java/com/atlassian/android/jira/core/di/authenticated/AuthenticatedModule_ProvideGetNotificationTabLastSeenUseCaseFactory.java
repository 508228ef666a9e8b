/*
 * Produces a GetNotificationTabLastSeenUseCase by fetching a NotificationTabLastSeenRepository
 * from its provider and handing it to AuthenticatedModule. The result has the type that both
 * notification-count factories take as an input. The repository has the type built by
 * AuthenticatedModule_ProvideLastSeenNotificationRepositoryFactory.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.notification.v3.presentation.GetNotificationTabLastSeenUseCase;
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabLastSeenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetNotificationTabLastSeenUseCaseFactory implements Factory<GetNotificationTabLastSeenUseCase> {
  private final AuthenticatedModule module;

  private final Provider<NotificationTabLastSeenRepository> repositoryProvider;

  public AuthenticatedModule_ProvideGetNotificationTabLastSeenUseCaseFactory(
      AuthenticatedModule module,
      Provider<NotificationTabLastSeenRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationTabLastSeenUseCase get() {
    // The repository is looked up on each call, so no instance is held between calls of get().
    return provideGetNotificationTabLastSeenUseCase(module, repositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideGetNotificationTabLastSeenUseCaseFactory create(
      AuthenticatedModule module,
      Provider<NotificationTabLastSeenRepository> repositoryProvider) {
    return new AuthenticatedModule_ProvideGetNotificationTabLastSeenUseCaseFactory(module, repositoryProvider);
  }

  public static GetNotificationTabLastSeenUseCase provideGetNotificationTabLastSeenUseCase(
      AuthenticatedModule module, NotificationTabLastSeenRepository repository) {
    // Throws rather than return null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(module.provideGetNotificationTabLastSeenUseCase(repository));
  }
}
