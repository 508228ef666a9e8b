/*
 * Makes DeleteFilterUseCase injectable. get() takes Retrofit from its provider and lets the
 * module's provideDeleteFilterUseCase build the use case, which must be non-null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideDeleteFilterUseCaseFactory implements Factory<com.atlassian.jira.feature.issue.filter.DeleteFilterUseCase> {
  private final AuthenticatedModule module;
  /**
   * Provider of the Retrofit instance; it stays unresolved until get() runs.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideDeleteFilterUseCaseFactory(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.filter.DeleteFilterUseCase get() {
    // provideDeleteFilterUseCase is called again on every get(), so repeated injection can yield
    // distinct use cases unless something above this factory caches them.
    return provideDeleteFilterUseCase(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideDeleteFilterUseCaseFactory create(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideDeleteFilterUseCaseFactory(module, retrofitProvider);
  }

  public static com.atlassian.jira.feature.issue.filter.DeleteFilterUseCase provideDeleteFilterUseCase(AuthenticatedModule instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteFilterUseCase(retrofit));
  }
}
