/*
 * Assembles a RemoteReportersDataSource for Dagger from a UserApiInterface client and a
 * RestReportersTransformer. get() resolves both providers, the client first, and passes them to
 * AuthenticatedModule.provideReporterRemoteDataSource.
 * AuthenticatedModule_ProvideReporterRestApiFactory produces the same UserApiInterface type from a
 * Retrofit instance.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.search.reporter.data.remote.RemoteReportersDataSource;
import com.atlassian.android.jira.core.features.search.reporter.data.remote.RestReportersTransformer;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideReporterRemoteDataSourceFactory implements Factory<RemoteReportersDataSource> {
  private final AuthenticatedModule module;

  private final Provider<UserApiInterface> restClientProvider;

  private final Provider<RestReportersTransformer> transformerProvider;

  public AuthenticatedModule_ProvideReporterRemoteDataSourceFactory(AuthenticatedModule module,
      Provider<UserApiInterface> restClientProvider,
      Provider<RestReportersTransformer> transformerProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteReportersDataSource get() {
    // The client is resolved before the transformer. If the client provider throws, the
    // transformer is not requested and no data source is built.
    return provideReporterRemoteDataSource(module, restClientProvider.get(), transformerProvider.get());
  }

  public static AuthenticatedModule_ProvideReporterRemoteDataSourceFactory create(
      AuthenticatedModule module, Provider<UserApiInterface> restClientProvider,
      Provider<RestReportersTransformer> transformerProvider) {
    return new AuthenticatedModule_ProvideReporterRemoteDataSourceFactory(module, restClientProvider, transformerProvider);
  }

  /**
   * The module call is wrapped in checkNotNullFromProvides, so a null data source raises a
   * NullPointerException at injection time instead of being handed to a caller.
   */
  public static RemoteReportersDataSource provideReporterRemoteDataSource(AuthenticatedModule instance,
      UserApiInterface restClient, RestReportersTransformer transformer) {
    return Preconditions.checkNotNullFromProvides(instance.provideReporterRemoteDataSource(restClient, transformer));
  }
}
