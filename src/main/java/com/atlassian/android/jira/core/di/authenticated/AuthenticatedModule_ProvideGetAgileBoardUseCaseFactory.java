/*
 * Supplies GetAgileBoardUseCase by resolving GetAgileBoardUseCaseImpl from its provider and
 * passing it to AuthenticatedModule.provideGetAgileBoardUseCase.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCase;
import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetAgileBoardUseCaseFactory
    implements Factory<GetAgileBoardUseCase> {
  private final AuthenticatedModule module;

  /**
   * Read only inside get(), so constructing or creating the factory triggers no construction of
   * the implementation.
   */
  private final Provider<GetAgileBoardUseCaseImpl> implProvider;

  public AuthenticatedModule_ProvideGetAgileBoardUseCaseFactory(AuthenticatedModule module,
      Provider<GetAgileBoardUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetAgileBoardUseCase get() {
    return provideGetAgileBoardUseCase(module, implProvider.get());
  }

  /**
   * Same as the constructor; both only store their arguments.
   */
  public static AuthenticatedModule_ProvideGetAgileBoardUseCaseFactory create(
      AuthenticatedModule module, Provider<GetAgileBoardUseCaseImpl> implProvider) {
    return new AuthenticatedModule_ProvideGetAgileBoardUseCaseFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold the implementation; a null from the module raises
   * NullPointerException.
   */
  public static GetAgileBoardUseCase provideGetAgileBoardUseCase(AuthenticatedModule instance,
      GetAgileBoardUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAgileBoardUseCase(impl));
  }
}
