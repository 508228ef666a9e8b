/*
 * Supplies EditFilterUseCase. get() passes the Retrofit instance from its provider to the module's
 * provideEditFilterUseCase and returns the result after Dagger's non-null check. The static
 * provide method reaches the same module call.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.jira.feature.issue.filter.EditFilterUseCase;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideEditFilterUseCaseFactory implements Factory<EditFilterUseCase> {
  private final AuthenticatedModule module;

  /**
   * Retrofit provider, resolved only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideEditFilterUseCaseFactory(AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EditFilterUseCase get() {
    return provideEditFilterUseCase(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideEditFilterUseCaseFactory create(AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideEditFilterUseCaseFactory(module, retrofitProvider);
  }

  public static EditFilterUseCase provideEditFilterUseCase(AuthenticatedModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditFilterUseCase(retrofit));
  }
}
