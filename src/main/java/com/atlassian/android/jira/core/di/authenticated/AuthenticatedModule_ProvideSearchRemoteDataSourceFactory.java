/*
 * Turns a DefaultSearchRemoteDataSource into the SearchRemoteDataSource interface through
 * AuthenticatedModule.provideSearchRemoteDataSource. get() fetches the data source from
 * dataSourceProvider, and the static provideSearchRemoteDataSource calls the module and refuses a
 * null return. Consumers of the interface therefore never get null from this path.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.search.data.DefaultSearchRemoteDataSource;
import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideSearchRemoteDataSourceFactory implements Factory<SearchRemoteDataSource> {
  private final AuthenticatedModule module;

  private final Provider<DefaultSearchRemoteDataSource> dataSourceProvider;

  public AuthenticatedModule_ProvideSearchRemoteDataSourceFactory(AuthenticatedModule module,
      Provider<DefaultSearchRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SearchRemoteDataSource get() {
    // Nothing is cached here: every get() asks dataSourceProvider again and calls the module
    // again.
    return provideSearchRemoteDataSource(module, dataSourceProvider.get());
  }

  public static AuthenticatedModule_ProvideSearchRemoteDataSourceFactory create(
      AuthenticatedModule module, Provider<DefaultSearchRemoteDataSource> dataSourceProvider) {
    return new AuthenticatedModule_ProvideSearchRemoteDataSourceFactory(module, dataSourceProvider);
  }

  public static SearchRemoteDataSource provideSearchRemoteDataSource(AuthenticatedModule instance,
      DefaultSearchRemoteDataSource dataSource) {
    // A null result from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRemoteDataSource(dataSource));
  }
}
