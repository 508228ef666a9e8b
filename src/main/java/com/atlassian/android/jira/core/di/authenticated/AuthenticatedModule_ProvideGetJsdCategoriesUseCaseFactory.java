/*
 * Creates GetJSDCategoriesUseCase from two project data sources, a LocalProjectDataSource and a
 * RemoteProjectDataSource, through AuthenticatedModule.provideGetJsdCategoriesUseCase. Both
 * sources are held as providers and resolved together at each get(), local first and then remote,
 * matching the module method's parameter order. How the two sources are combined is decided by the
 * module, not by this class.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource;
import com.atlassian.android.jira.core.features.project.domain.GetJSDCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetJsdCategoriesUseCaseFactory
    implements Factory<GetJSDCategoriesUseCase> {
  private final AuthenticatedModule module;

  /**
   * Resolved only inside get(); constructing the factory does not touch either data source.
   */
  private final Provider<LocalProjectDataSource> localProjectDataSourceProvider;

  private final Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider;

  public AuthenticatedModule_ProvideGetJsdCategoriesUseCaseFactory(
      AuthenticatedModule module, Provider<LocalProjectDataSource> localProjectDataSourceProvider,
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider) {
    this.module = module;
    this.localProjectDataSourceProvider = localProjectDataSourceProvider;
    this.remoteProjectDataSourceProvider = remoteProjectDataSourceProvider;
  }

  /**
   * If the local provider throws, the remote provider is never called and no use case is built.
   */
  @Override
  public GetJSDCategoriesUseCase get() {
    return provideGetJsdCategoriesUseCase(module, localProjectDataSourceProvider.get(), remoteProjectDataSourceProvider.get());
  }

  public static AuthenticatedModule_ProvideGetJsdCategoriesUseCaseFactory create(
      AuthenticatedModule module,
      Provider<LocalProjectDataSource> localProjectDataSourceProvider,
      Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider) {
    return new AuthenticatedModule_ProvideGetJsdCategoriesUseCaseFactory(module, localProjectDataSourceProvider, remoteProjectDataSourceProvider);
  }

  /**
   * Static form taking already resolved sources in the same local-then-remote order; a null result
   * from the module raises NullPointerException.
   */
  public static GetJSDCategoriesUseCase provideGetJsdCategoriesUseCase(
      AuthenticatedModule instance, LocalProjectDataSource localProjectDataSource,
      RemoteProjectDataSource remoteProjectDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetJsdCategoriesUseCase(localProjectDataSource, remoteProjectDataSource));
  }
}
