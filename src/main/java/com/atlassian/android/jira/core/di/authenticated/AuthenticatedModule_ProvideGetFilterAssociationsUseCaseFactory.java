/*
 * Supplies a GetFilterAssociationsUseCase that
 * AuthenticatedModule.provideGetFilterAssociationsUseCase builds from Retrofit. get() pulls
 * Retrofit from its Provider and passes it to the static method, which throws if the module
 * returns null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetFilterAssociationsUseCaseFactory implements Factory<com.atlassian.jira.feature.issue.filter.GetFilterAssociationsUseCase> {
  private final AuthenticatedModule module;
  /**
   * Retrofit is taken straight from the graph, the same dependency type the FetchIFrameClient
   * factory uses.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideGetFilterAssociationsUseCaseFactory(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.filter.GetFilterAssociationsUseCase get() {
    // Retrofit is resolved on every call, just before the module is asked for a use case.
    return provideGetFilterAssociationsUseCase(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideGetFilterAssociationsUseCaseFactory create(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideGetFilterAssociationsUseCaseFactory(module, retrofitProvider);
  }

  public static com.atlassian.jira.feature.issue.filter.GetFilterAssociationsUseCase provideGetFilterAssociationsUseCase(AuthenticatedModule instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetFilterAssociationsUseCase(retrofit));
  }
}
