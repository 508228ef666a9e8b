/*
 * Supplies the BacklogRepository binding. get() pulls a RestClient and a LocalBacklogDataSource
 * from their providers and hands both to AuthenticatedModule.provideBacklogProvider through the
 * static helper, which rejects a null result. The static create and provideBacklogProvider methods
 * let a component build the factory, or run the provision with values it already has, without an
 * existing instance.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient;
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepository;
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideBacklogProviderFactory implements Factory<BacklogRepository> {
  private final AuthenticatedModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<LocalBacklogDataSource> backlogDataSourceProvider;

  public AuthenticatedModule_ProvideBacklogProviderFactory(AuthenticatedModule module,
      Provider<RestClient> restClientProvider,
      Provider<LocalBacklogDataSource> backlogDataSourceProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.backlogDataSourceProvider = backlogDataSourceProvider;
  }

  @Override
  public BacklogRepository get() {
    // The providers are asked in parameter order, client first and then local source. Each get()
    // asks them again, so sharing between repositories depends on how those providers are scoped.
    return provideBacklogProvider(module, restClientProvider.get(), backlogDataSourceProvider.get());
  }

  public static AuthenticatedModule_ProvideBacklogProviderFactory create(AuthenticatedModule module,
      Provider<RestClient> restClientProvider,
      Provider<LocalBacklogDataSource> backlogDataSourceProvider) {
    return new AuthenticatedModule_ProvideBacklogProviderFactory(module, restClientProvider, backlogDataSourceProvider);
  }

  public static BacklogRepository provideBacklogProvider(AuthenticatedModule instance,
      RestClient restClient, LocalBacklogDataSource localBacklogDataSource) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // repository reaching later code.
    return Preconditions.checkNotNullFromProvides(instance.provideBacklogProvider(restClient, localBacklogDataSource));
  }
}
