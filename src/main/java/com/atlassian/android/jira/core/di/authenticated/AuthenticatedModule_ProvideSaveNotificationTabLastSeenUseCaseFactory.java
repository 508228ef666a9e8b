/*
 * Maps the SaveNotificationTabLastSeenUseCase interface to the value that
 * AuthenticatedModule.provideSaveNotificationTabLastSeenUseCase produces from a
 * SaveNotificationTabLastSeenUseCaseImpl. get() takes the implementation from useCaseProvider and
 * hands it to the static provide method. That method calls the module and turns a null result into
 * an exception. The module and the provider are set at construction and never change.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideSaveNotificationTabLastSeenUseCaseFactory implements Factory<com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCase> {
  private final AuthenticatedModule module;
  /**
   * The provider is typed to the concrete Impl class, not the interface. The module therefore
   * receives the implementation and chooses what is exposed as the interface.
   */
  private final Provider<com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCaseImpl> useCaseProvider;

  public AuthenticatedModule_ProvideSaveNotificationTabLastSeenUseCaseFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCase get() {
    return provideSaveNotificationTabLastSeenUseCase(module, useCaseProvider.get());
  }

  public static AuthenticatedModule_ProvideSaveNotificationTabLastSeenUseCaseFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCaseImpl> useCaseProvider) {
    return new AuthenticatedModule_ProvideSaveNotificationTabLastSeenUseCaseFactory(module, useCaseProvider);
  }

  public static com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCase provideSaveNotificationTabLastSeenUseCase(AuthenticatedModule instance, com.atlassian.android.jira.core.features.notification.v3.presentation.SaveNotificationTabLastSeenUseCaseImpl useCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveNotificationTabLastSeenUseCase(useCase));
  }
}
