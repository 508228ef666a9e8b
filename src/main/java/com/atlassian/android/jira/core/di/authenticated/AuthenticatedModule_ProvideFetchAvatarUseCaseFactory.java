/*
 * Exposes FetchAvatarUseCase by resolving FetchAvatarUseCaseImpl from its provider and passing it
 * to AuthenticatedModule.provideFetchAvatarUseCase, whose return value is what dependents receive.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.profile.FetchAvatarUseCase;
import com.atlassian.android.jira.core.features.profile.FetchAvatarUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFetchAvatarUseCaseFactory
    implements Factory<FetchAvatarUseCase> {
  private final AuthenticatedModule module;

  private final Provider<FetchAvatarUseCaseImpl> implProvider;

  public AuthenticatedModule_ProvideFetchAvatarUseCaseFactory(AuthenticatedModule module,
      Provider<FetchAvatarUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the implementation and calls the module on every invocation; no instance is kept here
   * between calls.
   */
  @Override
  public FetchAvatarUseCase get() {
    return provideFetchAvatarUseCase(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideFetchAvatarUseCaseFactory create(
      AuthenticatedModule module, Provider<FetchAvatarUseCaseImpl> implProvider) {
    return new AuthenticatedModule_ProvideFetchAvatarUseCaseFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold the implementation; a null from the module raises
   * NullPointerException.
   */
  public static FetchAvatarUseCase provideFetchAvatarUseCase(AuthenticatedModule instance,
      FetchAvatarUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchAvatarUseCase(impl));
  }
}
