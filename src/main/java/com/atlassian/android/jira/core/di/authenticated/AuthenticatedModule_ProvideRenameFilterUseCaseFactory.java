/*
 * Produces a RenameFilterUseCase from a Retrofit instance by way of
 * AuthenticatedModule.provideRenameFilterUseCase. get() fetches Retrofit from its provider and
 * forwards it to the static method, which calls the module and rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideRenameFilterUseCaseFactory implements Factory<com.atlassian.jira.feature.issue.filter.RenameFilterUseCase> {
  private final AuthenticatedModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideRenameFilterUseCaseFactory(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.filter.RenameFilterUseCase get() {
    // Retrofit is fetched from its provider on every call, so each use case built here gets
    // whatever instance that provider currently returns.
    return provideRenameFilterUseCase(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideRenameFilterUseCaseFactory create(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideRenameFilterUseCaseFactory(module, retrofitProvider);
  }

  public static com.atlassian.jira.feature.issue.filter.RenameFilterUseCase provideRenameFilterUseCase(AuthenticatedModule instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenameFilterUseCase(retrofit));
  }
}
