/*
 * Turns a Retrofit instance into the UserApiInterface client for Dagger through
 * AuthenticatedModule.provideReporterRestApi. Each get() resolves the Retrofit provider and calls
 * the module method again, because this factory stores no client.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideReporterRestApiFactory implements Factory<UserApiInterface> {
  private final AuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideReporterRestApiFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiInterface get() {
    return provideReporterRestApi(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideReporterRestApiFactory create(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideReporterRestApiFactory(module, retrofitProvider);
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null client raises a
   * NullPointerException instead of being injected.
   */
  public static UserApiInterface provideReporterRestApi(AuthenticatedModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideReporterRestApi(retrofit));
  }
}
