/*
 * Provides the ColumnManagementDataSource binding by taking a GqlColumnManagementDataSource from
 * its provider and routing it through AuthenticatedModule, which returns it under the
 * column-management interface. The static create and provide methods let callers build the factory
 * or call the binding directly without an instance.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.ColumnManagementDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.GqlColumnManagementDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGraphqlColumnManagementDataSourceFactory implements Factory<ColumnManagementDataSource> {
  private final AuthenticatedModule module;

  private final Provider<GqlColumnManagementDataSource> sourceProvider;

  public AuthenticatedModule_ProvideGraphqlColumnManagementDataSourceFactory(
      AuthenticatedModule module, Provider<GqlColumnManagementDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ColumnManagementDataSource get() {
    // Each call does a new provider lookup and module call, and this factory caches no value.
    return provideGraphqlColumnManagementDataSource(module, sourceProvider.get());
  }

  public static AuthenticatedModule_ProvideGraphqlColumnManagementDataSourceFactory create(
      AuthenticatedModule module, Provider<GqlColumnManagementDataSource> sourceProvider) {
    return new AuthenticatedModule_ProvideGraphqlColumnManagementDataSourceFactory(module, sourceProvider);
  }

  public static ColumnManagementDataSource provideGraphqlColumnManagementDataSource(
      AuthenticatedModule module, GqlColumnManagementDataSource source) {
    // A null from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(module.provideGraphqlColumnManagementDataSource(source));
  }
}
