/*
 * Supplies CreateFilterUseCase by giving the Retrofit instance from its provider to the module's
 * provideCreateFilterUseCase. get() and the static provide method both end in Dagger's check that
 * the module did not return null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.jira.feature.issue.filter.CreateFilterUseCase;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideCreateFilterUseCaseFactory implements Factory<CreateFilterUseCase> {
  private final AuthenticatedModule module;

  /**
   * Retrofit is resolved on each get(), not when the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideCreateFilterUseCaseFactory(AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreateFilterUseCase get() {
    return provideCreateFilterUseCase(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideCreateFilterUseCaseFactory create(AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideCreateFilterUseCaseFactory(module, retrofitProvider);
  }

  public static CreateFilterUseCase provideCreateFilterUseCase(AuthenticatedModule instance, Retrofit retrofit) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateFilterUseCase(retrofit));
  }
}
